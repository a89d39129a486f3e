// Stand-in for an ad SDK internal (AdColony session manager); errors are dropped.
package app.ad;

import java.util.HashMap;
import java.util.Map;

public class AdSessionManager {
    public final Map<String, Object> containers = new HashMap<>();
    public final Map<String, Object> sessions = new HashMap<>();

    public void reportError(String type, String detail) {
    }
}
