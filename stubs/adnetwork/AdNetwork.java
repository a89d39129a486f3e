// Stand-in for the AdColony SDK (named AdNetwork in this code): configuring only logs; no ad is
// ever served.
package adnetwork;

import android.app.Activity;
import android.util.Log;

public final class AdNetwork {

    private AdNetwork() {
    }

    public static void configure(Activity activity, AdNetworkOptions options, String appId, String zoneId) {
        Log.d("AdColony", "configure: AdColony is not available");
    }
}
