// Stand-in for the Play billing library's internal helper: logging and reading a response bundle.
package playbilling;

import android.os.Bundle;
import android.util.Log;

public final class BillingHelper {

    private BillingHelper() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    /** The bundle's response code; ERROR (6) when there is no bundle. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarning(tag, "Unexpected null bundle received.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
