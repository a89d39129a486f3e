// Stand-in for Firebase Crashlytics (named DebugLog in this code): custom keys are only logged.
package crash;

import android.util.Log;

public final class DebugLog {

    private static final DebugLog INSTANCE = new DebugLog();

    public final Controller controller = new Controller();

    private DebugLog() {
    }

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public static final class Controller {

        public void setCustomKey(String key, String value) {
            Log.v("Crashlytics", "setCustomKey " + key + "=" + value);
        }
    }
}
