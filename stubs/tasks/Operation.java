// Stand-in for the Firebase/Play services Task (named Operation in this code): an operation that
// has already finished. Completion listeners run on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class Operation {

    private final boolean successful;
    private final Object result;

    public Operation(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    public Operation addOnCompleteListener(CompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
