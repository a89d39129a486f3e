// Stand-in for an ad SDK internal (Unity SCAR signals collector); collects nothing.
package signals;

import storage.SignalStore;

public class SignalsCollector {
    public SignalsCollector(SignalStore store) {
    }
}
