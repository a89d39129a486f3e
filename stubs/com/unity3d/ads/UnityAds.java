// Stand-in for the Unity Ads SDK: no placement is ever ready. Initialisation reports an error to
// the added listeners on the main looper, and a show fails at once through its listener, so the
// code that waits for an ad goes on.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {

    private static final List<IUnityAdsListener> LISTENERS = new CopyOnWriteArrayList<>();

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        LISTENERS.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : LISTENERS) {
                listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not available");
            }
        });
    }

    public static PlacementState getPlacementState(String placementId) {
        return PlacementState.NOT_AVAILABLE;
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not available");
    }

    public enum PlacementState {
        READY,
        NOT_AVAILABLE
    }

    /** No caller names a constant; the stand-in never completes a show. */
    public enum UnityAdsShowCompletionState {
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED
    }

    /** No caller names a constant; the stand-in never finishes an ad. */
    public enum FinishState {
    }
}
