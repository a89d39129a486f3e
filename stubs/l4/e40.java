// Stand-in for two SDK internals fused under one obfuscated name: datatransport Logging (static h/j/m, as TransportCallbackHandler calls them) and a Crashlytics settings JSON transform (e, as CallbackDelegate calls it). Logs nothing; parses no settings.
package l4;

import org.json.JSONException;
import org.json.JSONObject;

public class e40 {
    public static void h(String tag, String format, Object arg) {
    }

    public static void j(String tag, String message, Throwable error) {
    }

    public static void m(String tag, String message) {
    }

    public l7.d_2 e(rh clock, JSONObject json) throws JSONException {
        return null;
    }
}
