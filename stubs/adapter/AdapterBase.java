// Stand-in for an ad SDK internal (Unity SCAR adapter base): the fields and load methods AdProvider uses.
package adapter;

import android.content.Context;

import admodel.AdRequestInfo;
import signals.SignalsCollector;

import java.util.HashMap;
import java.util.Map;

public abstract class AdapterBase {
    public final AdErrorHandler errorHandler;
    public SignalsCollector signalsCollector;
    public final Map<String, Object> loadedAds = new HashMap<>();

    public AdapterBase(AdErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void loadInterstitial(Context context, AdRequestInfo request, InterstitialListener listener);

    public abstract void loadRewardedAd(Context context, AdRequestInfo request, RewardedListener listener);
}
