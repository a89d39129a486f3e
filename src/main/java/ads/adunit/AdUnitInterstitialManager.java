package ads.adunit;

import android.app.Activity;
import android.util.Log;

import ads.InterstitialAdManager;

/**
 * The interstitial of the ad unit adUnitId. No ad network answers here, so showAd reports the ad
 * finished at once and the screen goes on.
 */
public final class AdUnitInterstitialManager implements InterstitialAdManager {
    public final Activity activity;
    public String adUnitId;
    public Listener listener;

    public AdUnitInterstitialManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        Log.d("AdUnitInterstitialManager", "RummyAd loadAd: " + adUnitId);
    }

    @Override
    public void showAd() {
        if (listener != null) listener.onAdFinished();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void destroy() {
    }
}
