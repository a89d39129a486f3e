package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

/**
 * Creates workers by class name through reflection. Every failure except reuse is logged and
 * yields null.
 */
public abstract class ReflectiveWorkerFactory {

    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");

    /**
     * Creates a worker with the given parameters through its (Context, WorkerParameters) constructor.
     *
     * @param appContext   The application {@link Context}
     * @param workerClassName  The fully-qualified class name of the worker implementation
     * @param workerParameters The parameters to use when creating the worker
     * @return A new instance of the {@link ListenableWorker}, or null if it could not be created
     */
    public final
    ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {


        ListenableWorker listenableWorker = null;
        Class<? extends ListenableWorker> clazz = null;

        try {
            // asSubclass rejects classes that are not ListenableWorker. That is caught and logged
            // like a missing class, leaving clazz null.
            clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);

        } catch (Throwable throwable) {
            Logger.get().error(TAG, "Invalid class: " + workerClassName, throwable);
        }

        if (clazz != null) {
            try {
                // The worker must declare a (Context, WorkerParameters) constructor. A missing
                // one, or one that throws, is logged and gives null.
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(Context.class, WorkerParameters.class);

                listenableWorker = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable throwable) {
                Logger.get().error(TAG, "Could not instantiate " + workerClassName, throwable);
            }
        }

        if (listenableWorker != null) {
            // A worker that has already been used is rejected. This is the only case that throws
            // instead of returning null.
            if (listenableWorker.isUsed()) {
                String message = String.format(
                        "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) "
                                + "which has already been invoked. createWorker() must always return "
                                + "a new instance of a ListenableWorker.",
                        getClass().getName(),
                        workerClassName);

                throw new IllegalStateException(message);
            }
        }

        return listenableWorker;
    }
}
