// Stand-in for a WorkManager internal (EnqueueRunnable); enqueues nothing.
package app.runnables;

import androidx.work.impl.OperationImpl;

import app.scheduling.WorkBatch;

public class BatchEnqueueTask implements Runnable {
    public final OperationImpl operation = new OperationImpl();

    public BatchEnqueueTask(WorkBatch batch) {
    }

    @Override
    public void run() {
    }
}
