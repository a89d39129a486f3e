package ads;

/**
 * A full-screen ad shown between two steps of a screen. The listener is told when the ad is over,
 * and also when none could be shown, so the screen always goes on.
 */
public interface InterstitialAdManager {
    void setListener(Listener listener);

    void loadAd();

    void showAd();

    void onResume();

    void onPause();

    void destroy();

    interface Listener {
        void onAdFinished();
    }
}
