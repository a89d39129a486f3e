/*
 * Builds threads from the platform default factory. Each task is wrapped in a kind-0
 * DispatchRunnable so it runs at default priority, and every thread gets the same fixed name
 * instead of a numbered one.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final ThreadFactory delegate;

    public NamedThreadFactory(String name) {
        delegate = Executors.defaultThreadFactory();
        namePrefix = name;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        Thread result = delegate.newThread(new DispatchRunnable(r, 0));
        result.setName(namePrefix);
        return result;
    }
}
