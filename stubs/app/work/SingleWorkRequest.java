// Stand-in for a WorkManager type (OneTimeWorkRequest over the restored app.work.WorkRequest).
package app.work;

import androidx.work.ListenableWorker;

public class SingleWorkRequest extends WorkRequest {
    public SingleWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static class Builder extends WorkRequest.Builder<Builder, SingleWorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }
    }
}
