// Stand-in for a WorkManager internal (WorkManagerTaskExecutor): its background executor runs nothing.
package app.executors;

import java.util.concurrent.Executor;

public class SchedulerTaskExecutor {
    public final Executor backgroundExecutor = task -> { };
}
