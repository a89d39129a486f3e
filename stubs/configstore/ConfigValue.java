// Stand-in for Firebase Remote Config's stored values: a JSON object of parameter values.
package configstore;

import org.json.JSONObject;

public final class ConfigValue {

    public JSONObject values = new JSONObject();
}
