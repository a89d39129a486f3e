// Stand-in for a Crashlytics internal (obfuscated settings-v3 JSON transform); parses no settings.
package l4;

import org.json.JSONException;
import org.json.JSONObject;

public class w9 {
    public l7.d_2 e(rh clock, JSONObject json) throws JSONException {
        return null;
    }
}
