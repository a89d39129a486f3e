// Stand-in for a WorkManager internal (WorkContinuationImpl): the state the restored WorkEnqueuer reads.
package app.scheduling;

import androidx.work.Operation;

import java.util.ArrayList;
import java.util.List;

public class WorkBatch {
    public static final String TAG = "WM-WorkContinuationImpl";
    public final List<String> ids = new ArrayList<>();
    public boolean enqueued;
    public Operation operation;

    public WorkBatch(WorkScheduler scheduler, List requests) {
    }
}
