/*
 * Listens to AdMob banner events on the new-game screen. Every event is logged under the
 * NewGameActivity tag, and only a successful load changes the UI.
 */
package ui.newgame;

import android.util.Log;
import android.view.View;

import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {

    public final NewGameActivity activity;

    public BannerAdListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.d("NewGameActivity", "RummyAd AdMob Banner onAdClicked: ");
    }

    @Override
    public void onAdClosed() {
        Log.d("NewGameActivity", "RummyAd AdMob Banner onAdClosed: ");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("NewGameActivity", "RummyAd AdMob Banner onAdFailedToLoad: " + loadAdError.toString());
    }

    @Override
    public void onAdLoaded() {
        Log.d("NewGameActivity", "RummyAd AdMob Banner onAdLoaded: ");
        // The ad view becomes visible only once an ad has loaded. A failed load leaves it as it
        // was and only logs the error.
        this.activity.binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        Log.d("NewGameActivity", "RummyAd AdMob Banner onAdOpened: ");
    }
}
