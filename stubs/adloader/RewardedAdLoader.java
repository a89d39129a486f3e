// Stand-in for an ad SDK internal (Unity SCAR rewarded loader); an ad never loads.
package adloader;

import android.content.Context;

import adapi.AdLoadedListener;
import adapter.AdErrorHandler;
import adapter.RewardedListener;
import admodel.AdRequestInfo;
import signals.SignalInfo;

public class RewardedAdLoader {
    public RewardedAdLoader(Context context, SignalInfo signalInfo, AdRequestInfo request,
                            AdErrorHandler errorHandler, RewardedListener listener) {
    }

    public void load(AdLoadedListener listener) {
    }
}
