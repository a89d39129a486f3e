// Stand-in for Play Core's Task. In the stand-in every Play task fails, as on a device without the
// Play Store: success listeners never run, and complete listeners run on the main looper and see
// isSuccessful() false. A task still pending (from a TaskCompletionSource) runs its listeners when
// it fails.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.review.OnCompleteListener;
import app.review.PendingResult;
import callbacks.OnSuccessListener;

public class Task implements PendingResult {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    Task() {
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onReviewFlowComplete(this));
    }

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** A stand-in task never succeeds, so it never has a result. */
    @Override
    public Object getResult() {
        return null;
    }

    void fail(Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable run : toRun) {
            run.run();
        }
    }

    private Task whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }
}
