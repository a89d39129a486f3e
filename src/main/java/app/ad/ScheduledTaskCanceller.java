/*
 * On any message, cancels the owner's scheduled future without interrupting a task that is already
 * running, then clears the field. Later calls do nothing until a new future is set.
 */
package app.ad;

import java.util.concurrent.ScheduledFuture;

public class ScheduledTaskCanceller implements EventHandler {

    public final TaskScheduler owner;

    public ScheduledTaskCanceller(TaskScheduler taskScheduler) {
        this.owner = taskScheduler;
    }

    @Override
    public void handle(AdMessage adMessage) {
        TaskScheduler taskScheduler = this.owner;
        ScheduledFuture<?> scheduledFuture = taskScheduler.future;
        if (scheduledFuture != null) {
            if (!scheduledFuture.isCancelled()) {
                taskScheduler.future.cancel(false);
            }
            taskScheduler.future = null;
        }
    }
}
