// Stand-in for the ironSource mediation SDK: a banner is an empty view whose load fails on the
// main looper through its listener; an interstitial is never shown.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class IronSource {

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.d("IronSource", "init: ironSource is not available");
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerListener listener = banner.listener;
            if (listener != null) {
                listener.onBannerAdLoadFailed(new IronSourceError(606, "No ads to show"));
            }
        });
    }

    /** Accepts null: the caller destroys a banner it may never have created. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.listener = null;
        }
    }

    public static void showInterstitial(String placementName) {
        Log.d("IronSource", "showInterstitial " + placementName + ": no ad to show");
    }

    public enum AD_UNIT {
        BANNER
    }
}
