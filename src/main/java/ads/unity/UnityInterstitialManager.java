/*
 * Manages a Unity Ads interstitial for one activity. loadAd initializes the SDK and marks the
 * manager initialized, and showAd then shows the placement, polling readiness on the main thread
 * for a few seconds if it is not ready yet. A subscription setting of zero turns both into no-ops,
 * with showAd still reporting the ad as finished. placementId must be non-empty before loadAd, and
 * loadAd must run before showAd or showAd throws.
 */
package ads.unity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.ads.UnityAds;

import ads.InterstitialAdManager;
import errors.AdNotLoadedException;
import errors.InvalidAdIdException;
import app.settings.SettingKey;

public class UnityInterstitialManager implements InterstitialAdManager {
    public final Activity activity;
    public InterstitialAdManager.Listener listener;
    public boolean initialized;
    /**
     * Number of one-second waits already spent for the ad to become ready.
     */
    public int waitCount = 0;
    public String placementId;

    public UnityInterstitialManager(Activity activity){
        this.activity = activity;
    }



    @Override
    public void setListener(InterstitialAdManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void showAd() {
        // Zero disables ads: the listener is told at once that the ad finished, so the caller's
        // flow continues without anything being shown.
        if (SettingKey.SUBSCRIBE_STATE.getInt() == 0){
            InterstitialAdManager.Listener listener = this.listener;
            if (listener != null) listener.onAdFinished();
            return;
        }

        // initialized is set only by a successful loadAd, so this guards against showing before
        // the SDK was initialized.
        if (!initialized) throw new AdNotLoadedException("AdManager.loadInterstitialAd() didn't called");

        boolean adReady = UnityAds.getPlacementState(placementId) == UnityAds.PlacementState.READY;
        if (adReady) {
            Log.d("UnityInterstitialAdManager", "RummyAd Add loaded already..showing ad now: ");
            UnityAds.show(
                    activity,
                    placementId,
                    new UnityAdShowListener(this)
            );
        } else {
            Log.d("UnityInterstitialAdManager", "RummyAd Add not loaded. wait for some time");
            // Retries are posted to the main looper so the readiness check and the show call run
            // on the UI thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean nowReady = UnityAds.getPlacementState(placementId) == UnityAds.PlacementState.READY;
                    // Checks run about one second apart. waitCount goes from 0 to 5 over the first
                    // five failed checks, so the sixth check, about six seconds after showAd,
                    // shows the ad even if the placement is still not ready.
                    if (nowReady || waitCount >= 5) {
                        Log.d("UnityInterstitialAdManager", "RummyAd show the ad");
                        // Reset so the next showAd call starts with a full wait budget, because
                        // the counter is a field shared by every call.
                        waitCount = 0;
                        handler.post(new ShowAdTask(UnityInterstitialManager.this));
                    } else {
                        Log.d("UnityInterstitialAdManager", "RummyAd waiting count " + waitCount);
                        ++waitCount;
                        // Reposting this same Runnable keeps the loop going on one handler until
                        // the ready-or-limit branch ends it.
                        handler.postDelayed(this, 1_000);
                    }
                }
            }, 1_000);

        }
    }






    @Override
    public void loadAd() {
        if (SettingKey.SUBSCRIBE_STATE.getInt() == 0){
            Log.d("UnityInterstitialAdManager", "RummyAd: Ads disabled");
            return;
        }


        // A null or empty placement id is rejected before the SDK is initialized, so initialized
        // stays false.
        if (TextUtils.isEmpty(placementId)) throw new InvalidAdIdException("call setAdId() with proper ad id");

        Log.d("UnityInterstitialAdManager", "RummyAd: loadAd called");
        Context con = activity.getApplicationContext();
        UnityAds.initialize(con,"YOUR_UNITY_GAME_ID",false);
        // Set right after the initialize call without waiting for its outcome; the readiness
        // polling in showAd covers the time until the placement loads.
        initialized = true;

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
