// Stand-in for Play Core's AppUpdateInfo. The stand-in never produces one, since
// getAppUpdateInfo() always fails.
package update;

import android.app.PendingIntent;

public final class AppUpdateInfo {

    public int availability;
    public int versionCode;
    public int installStatus;

    /** The intent that starts an update of the given type; the stand-in has none. */
    public PendingIntent intentFor(AppUpdateOptions options) {
        return null;
    }
}
