/*
 * Receives ironSource banner callbacks for a banner placed in a FrameLayout of an activity. Every
 * callback logs under the AddRoundActivity tag. Only a failed load changes the UI, by clearing the
 * container. The activity is held just to run that clearing on its UI thread.
 */
package app.rummy.listeners;

import android.util.Log;
import android.widget.FrameLayout;

import android.app.Activity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerAdListener implements BannerListener {

    public final Activity activity;
    public final FrameLayout container;

    public BannerAdListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onBannerAdClicked() {
        Log.d("AddRoundActivity", "RummyAd ironSource onBannerAdClicked: ");
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d("AddRoundActivity", "RummyAd ironSource onBannerAdLeftApplication: ");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // The message and the numeric code are logged together, joined by "->".
        Log.d("AddRoundActivity", "RummyAd ironSource onBannerAdLoadFailed: " + error.getErrorMessage() + "->" + error.getErrorCode());
        // runOnUiThread runs the clearing at once when already on the UI thread, and otherwise
        // posts it there, because views may only be touched on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();
            }
        });
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d("AddRoundActivity", "RummyAd ironSource onBannerAdLoaded: ");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d("AddRoundActivity", "RummyAd ironSource onBannerAdScreenDismissed: ");
    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d("AddRoundActivity", "RummyAd ironSource onBannerAdScreenPresented: ");
    }
}
