// Stand-in for a WorkManager internal (WorkManagerImpl as the restored WorkEnqueuer casts itself).
package app.scheduling;

import app.executors.SchedulerTaskExecutor;
import app.work.WorkEnqueuer;

public class WorkScheduler extends WorkEnqueuer {
    public Object taskExecutor = new SchedulerTaskExecutor();
}
