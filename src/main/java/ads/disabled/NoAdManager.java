/*
 * Implements the interstitial contract with no ad: loading and lifecycle calls do nothing, and
 * showAd calls onAdFinished straight away when a listener is set, so the waiting screen goes on at
 * once.
 */
package ads.disabled;

import ads.InterstitialAdManager;

/**
 * For subscribers: shows nothing and reports the ad finished at once.
 */
public class NoAdManager implements InterstitialAdManager {
    public Listener listener;

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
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
