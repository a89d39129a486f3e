/*
 * Receives Unity Ads show callbacks for one UnityInterstitialManager, logs each event and tells
 * the manager's listener that the ad has finished when showing completes or fails. The listener is
 * read from the manager at callback time, so one set after showing started is still notified.
 */
package ads.unity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.InterstitialAdManager;

public class UnityAdShowListener implements IUnityAdsShowListener {
    public final UnityInterstitialManager manager;
    public UnityAdShowListener(final UnityInterstitialManager manager){
        this.manager = manager;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Log.d("UnityInterstitialAdManager", "RummyAd onUnityAdsShowStart: "+placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.d("UnityInterstitialAdManager", "RummyAd onUnityAdsShowClick: "+placementId);
    }


    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.d("UnityInterstitialAdManager", "RummyAd onUnityAdsShowComplete: "+placementId+"-->"+state.name());
        // Any completion state, including a skip, ends the ad for the listener; a null listener is
        // ignored.
        InterstitialAdManager.Listener listener = manager.listener;
        if (listener != null) listener.onAdFinished();
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Log.d("UnityInterstitialAdManager", "RummyAd onUnityAdsShowFailure: "+error.name());
        Bundle param = new Bundle();
        param.putString("app_version","1.47");
        // Records whether the device currently reports an active network; getActiveNetwork returns
        // null when none is connected.
        param.putBoolean(
                "nw_connected",
                ((ConnectivityManager) this.manager.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetwork() != null
        );

        // Failure is reported as finished too, so callers waiting on onAdFinished resume even when
        // nothing was shown.
        InterstitialAdManager.Listener listener = manager.listener;
        if (listener != null) listener.onAdFinished();


    }
}
