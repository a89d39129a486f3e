// Stand-in for an ad SDK internal (Unity SCAR entry reader); reads nothing.
package lookup;

import storage.EntryStore;

public class EntryReader {
    public EntryReader(EntryStore store) {
    }
}
