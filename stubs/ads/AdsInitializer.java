// Stand-in for an ad SDK internal (SDK initializer): the state DispatchRunnable kind 2 reads; it has no listeners.
package ads;

import java.util.function.Consumer;

public class AdsInitializer {
    public final InitEventReporter eventReporter = new InitEventReporter();
    public final Listeners listeners = new Listeners();
    public boolean initFinished;

    public static class Listeners {
        public void dispatch(Consumer<InitCallback> action) {
        }
    }
}
