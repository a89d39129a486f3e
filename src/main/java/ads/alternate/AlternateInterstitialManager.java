package ads.alternate;

import android.app.Activity;
import android.util.Log;

import ads.InterstitialAdManager;

/**
 * The interstitial of the ad unit placementId. No ad network answers here, so showAd reports the ad
 * finished at once and the screen goes on.
 */
public final class AlternateInterstitialManager implements InterstitialAdManager {
    public final Activity activity;
    public String placementId;
    public Listener listener;

    public AlternateInterstitialManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        Log.d("AlternateInterstitialManager", "RummyAd loadAd: " + placementId);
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
