// Stand-in for Firebase Crashlytics' log (named CrashLogger in this code): messages only go to
// the log.
package crashlog;

import android.util.Log;

public final class CrashLogger {

    private static final CrashLogger INSTANCE = new CrashLogger();

    private CrashLogger() {
    }

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("Crashlytics", message);
    }
}
