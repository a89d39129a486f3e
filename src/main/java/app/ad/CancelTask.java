/*
 * A Runnable that calls cancel on its task scheduler when it runs.
 */
package app.ad;

public class CancelTask implements Runnable {

    public final TaskScheduler task;

    public CancelTask(TaskScheduler taskScheduler) {
        this.task = taskScheduler;
    }

    @Override
    public void run() {
        this.task.cancel();
    }
}
