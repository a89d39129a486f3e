// Stand-in for a Play services internal (GoogleApiAvailability): Play services are missing here (1 = SERVICE_MISSING).
package app.gms.availability;

import android.content.Context;

public class ApiAvailabilityResolver {
    public int resolveAvailability(Context context, int minApkVersion) {
        return 1;
    }
}
