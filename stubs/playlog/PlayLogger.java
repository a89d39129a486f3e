// Stand-in for Play Core's internal logger (named PlayLogger in this code): writes to the log.
package playlog;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {

    private final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(Locale.US, format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
