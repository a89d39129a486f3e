/*
 * Wraps a single WorkRequest in a WorkBatch built for the scheduler this object must be. It runs
 * the batch's enqueue task on that scheduler's background executor unless the batch reports it is
 * already enqueued. The batch's operation is returned either way.
 */
package app.work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.work.Logger;
import androidx.work.Operation;

import app.executors.SchedulerTaskExecutor;
import app.runnables.BatchEnqueueTask;
import app.scheduling.WorkBatch;
import app.scheduling.WorkScheduler;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkEnqueuer {
    /**
     * Enqueues a single {@link WorkRequest} for execution.
     *
     * @param workRequest The {@link WorkRequest} to be enqueued
     * @return The {@link Operation} referring to the operation
     */
    public Operation enqueue(WorkRequest workRequest) {
        List list = Collections.singletonList(workRequest);
        // The cast means only instances that are also a WorkScheduler can call enqueue; others
        // throw ClassCastException.
        WorkScheduler scheduler = (WorkScheduler) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkBatch batch = new WorkBatch(scheduler, list);
        if (!batch.enqueued) {
            BatchEnqueueTask task = new BatchEnqueueTask(batch);
            ((SchedulerTaskExecutor) scheduler.taskExecutor).backgroundExecutor.execute(task);
            batch.operation = task.operation;
        } else {
            // On the already-enqueued path nothing runs; the warning lists the batch ids.
            Logger.get().warning(WorkBatch.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", batch.ids)));
        }
        return batch.operation;
    }
}
