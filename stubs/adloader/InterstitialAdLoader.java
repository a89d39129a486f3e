// Stand-in for an ad SDK internal (Unity SCAR interstitial loader); an ad never loads.
package adloader;

import android.content.Context;

import adapi.AdLoadedListener;
import adapter.AdErrorHandler;
import adapter.InterstitialListener;
import admodel.AdRequestInfo;
import signals.SignalInfo;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Context context, SignalInfo signalInfo, AdRequestInfo request,
                                AdErrorHandler errorHandler, InterstitialListener listener) {
    }

    public void load(AdLoadedListener listener) {
    }
}
