// Stand-in for an ad SDK internal (Unity SCAR unit cache): an empty map by unit id.
package adcache;

import java.util.HashMap;
import java.util.Map;

public class AdCacheHolder {
    public final Map<String, Object> units = new HashMap<>();
}
