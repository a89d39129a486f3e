// Stand-in for an ad SDK internal (init event reporter); sends nothing.
package ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitEventReporter {
    public boolean reported;
    public final List<Map<String, String>> pendingEvents = new ArrayList<>();
    public final Sender sender = new Sender();

    public Map<String, String> createEvent() {
        return new HashMap<>();
    }

    public static class Sender {
        public void send(Map<String, String> event) {
        }
    }
}
