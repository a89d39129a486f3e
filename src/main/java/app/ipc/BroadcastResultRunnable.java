/*
 * Hands a broadcast to a receiver and then completes its PendingResult. run looks for a nested
 * Intent under the "wrapped_intent" extra and passes it to the receiver's wrapped handler. Without
 * one, the outer intent goes to the plain handler. When setResult is true, the handler's return
 * value becomes the broadcast result code.
 */
package app.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Objects;

public final class BroadcastResultRunnable implements Runnable {

    public final WrappedIntentReceiver receiver;
    public final Intent intent;
    public final Context context;
    public final boolean setResult;
    public final BroadcastReceiver.PendingResult pendingResult;

    public BroadcastResultRunnable(WrappedIntentReceiver receiver, Intent intent, Context context, boolean setResult, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.setResult = setResult;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(receiver);
        try {
            Parcelable wrapped = intent
                .getParcelableExtra("wrapped_intent");
            Intent innerIntent = null;
            if (wrapped instanceof Intent) {
                innerIntent = (Intent) wrapped;
            }

            // The inner Intent is used when present. If the "wrapped_intent" extra is missing or
            // holds some other Parcelable, the outer intent is handled instead.
            int resultCode = (innerIntent != null) ?
                receiver.handleWrappedIntent(context, innerIntent) :
                receiver.handleIntent(context, intent);

            if (setResult) {
                pendingResult.setResultCode(resultCode);
            }

        } finally {
            // finish sits in finally so the pending broadcast is released even when a handler
            // throws. Without it the broadcast would stay open.
            pendingResult.finish();
        }
    }
}
