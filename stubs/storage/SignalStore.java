// Stand-in for an ad SDK internal (Unity SCAR signal store): an empty map by placement id.
package storage;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {
    public final Map<String, Object> values = new HashMap<>();
}
