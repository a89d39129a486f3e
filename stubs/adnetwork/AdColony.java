// Stand-in for the AdColony SDK: configuring only logs; no ad is ever served.
package adnetwork;

import android.app.Activity;
import android.util.Log;

public final class AdColony {

    private AdColony() {
    }

    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {
        Log.d("AdColony", "configure: AdColony is not available");
    }
}
