// Stand-in for a WorkManager internal (EnqueueRunnable); enqueues nothing.
package app.runnables;

import app.scheduling.WorkBatch;
import app.work.WorkOperation;

public class BatchEnqueueTask implements Runnable {
    public final WorkBatch batch;
    public final WorkOperation operation = new WorkOperation();

    public BatchEnqueueTask(WorkBatch batch) {
        this.batch = batch;
    }

    @Override
    public void run() {
    }
}
