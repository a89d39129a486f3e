/*
 * Runs one of several deferred jobs, chosen by kind, and casts target to a different type for
 * each. Kind 0 runs a wrapped Runnable at default thread priority. Kind 1 moves an app-state
 * monitor to background and notifies its listeners. Kind 2 finishes ads initialization by
 * reporting a one-time event and then notifying init callbacks. Any other kind only checks that
 * target is a non-null LoadTask, so each kind must be paired with a target of the matching type or
 * the cast throws ClassCastException.
 */
package app.concurrent;

import android.os.Process;

import java.util.Map;
import java.util.Objects;

import ads.AdsInitializer;
import ads.AdsLog;
import ads.AdsSettings;
import ads.AppStateListener;
import ads.AppStateMonitor;
import ads.Flags;
import ads.InitCallback;
import ads.InitEventReporter;
import ads.LoadTask;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                // Sets the calling thread's priority before the wrapped task runs, so the task
                // starts at default priority whatever priority the thread had before.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable)target).run();
                break;
            case 1: {
                AppStateMonitor monitor = (AppStateMonitor) target;
                // The check and the write of foreground both happen under the monitor's lock. The
                // switch happens only while the app is foreground and a background move is still
                // pending; otherwise only a debug line is logged.
                synchronized (monitor.lock) {
                    if (monitor.foreground && monitor.backgroundPending) {
                        monitor.foreground = false;
                        AdsLog.debug("App went background");
                        for (AppStateListener listener : monitor.listeners) {
                            // Each listener gets its own try, so a listener that throws is logged
                            // and the remaining listeners are still notified.
                            try {
                                listener.onAppStateChanged(false);
                            } catch (Exception e) {
                                AdsLog.error("", e);
                            }
                        }
                    } else {
                        AdsLog.debug("App is still foreground");
                    }
                }
                break;
            }
            case 2: {
                AdsInitializer initializer = (AdsInitializer) target;
                InitEventReporter reporter = initializer.eventReporter;
                // Holding the reporter's lock keeps the reported check and the set together, so
                // init_finished is queued and flushed at most once even if this runs twice.
                synchronized (reporter) {
                    if (AdsSettings.INSTANCE.flags.get(Flags.REPORT_INIT_EVENTS).booleanValue()) {
                        // report the finished init once, flushing the queued events with it
                        if (!AdsSettings.INSTANCE.flags.get(Flags.SKIP_INIT_EVENTS).booleanValue() && !reporter.reported) {
                            Map<String, String> event = reporter.createEvent();
                            event.put("action", "init_finished");
                            reporter.pendingEvents.add(event);
                            // The new event is added before the loop, so it is sent after every
                            // event that was already queued.
                            for (Map<String, String> pending : reporter.pendingEvents) {
                                reporter.sender.send(pending);
                            }
                            reporter.reported = true;
                        }
                    }
                }
                // Callbacks run outside the reporter lock and also when event reporting is turned
                // off. initFinished becomes true only after they have been dispatched.
                initializer.listeners.dispatch(InitCallback::onInitialized);
                initializer.initFinished = true;
                break;
            }
            default:
                // Only checks the target for null; no load work is done for this kind.
                Objects.requireNonNull((LoadTask) target);
        }
    }
}
