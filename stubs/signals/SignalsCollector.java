// Stand-in for an ad SDK internal (Unity SCAR signals collector); collects nothing.
package signals;

import storage.SignalStore;

public class SignalsCollector {
    public final SignalStore store;

    public SignalsCollector(SignalStore store) {
        this.store = store;
    }
}
