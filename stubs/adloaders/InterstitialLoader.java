// Stand-in for an ad SDK internal (Unity SCAR interstitial loader); an ad never loads.
package adloaders;

import android.content.Context;

import adapi.AdLoadedListener;
import adapi.AdRequest;
import adbase.AdContext;
import adbase.InterstitialCallback;
import adunits.AdUnit;

public class InterstitialLoader {
    public InterstitialLoader(Context context, AdUnit unit, AdRequest request, AdContext adContext, InterstitialCallback callback) {
    }

    public void load(AdLoadedListener listener) {
    }
}
