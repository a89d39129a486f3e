// Stand-in for an ad SDK internal (Unity SCAR entry store, banner version): an empty map by request id.
package storage;

import java.util.HashMap;
import java.util.Map;

public class EntryStore {
    public final Map<String, Object> entries = new HashMap<>();
}
