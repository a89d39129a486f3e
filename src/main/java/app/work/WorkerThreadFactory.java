/*
 * Names each thread with a fixed prefix and a counter shared by this factory: WM.task-1, WM.task-2
 * when taskPrefix is set, androidx.work-1 otherwise.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkerThreadFactory implements ThreadFactory {

    public final boolean taskPrefix;
    public final AtomicInteger threadCount;

    public WorkerThreadFactory(androidx.work.Configuration configuration, boolean taskPrefix) {
        this.taskPrefix = taskPrefix;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = taskPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet starts numbering at 1 and gives distinct numbers to concurrent calls.
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
