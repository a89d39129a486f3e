// Stand-in for an ad SDK internal (AdColony heartbeat scheduler).
package app.ad;

import java.util.concurrent.ScheduledFuture;

public class TaskScheduler {
    public ScheduledFuture<?> future;

    public void cancel() {
    }
}
