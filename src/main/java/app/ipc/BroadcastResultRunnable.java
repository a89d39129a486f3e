package app.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Objects;

public final class BroadcastResultRunnable implements Runnable {

    public final WrappedIntentReceiver receiver;
    public final Intent wrappedIntent;
    public final Context context;
    public final boolean setResult;
    public final BroadcastReceiver.PendingResult pendingResult;

    public BroadcastResultRunnable(WrappedIntentReceiver receiver, Intent wrappedIntent, Context context, boolean setResult, BroadcastReceiver.PendingResult pendingResult) {
        this.receiver = receiver;
        this.wrappedIntent = wrappedIntent;
        this.context = context;
        this.setResult = setResult;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(receiver);
        try {
            // A nested "wrapped_intent" extra is used only when it is an Intent. Otherwise the
            // outer intent goes to handleIntent.
            Parcelable result = wrappedIntent
                .getParcelableExtra("wrapped_intent");
            Intent _intent = null;
            if (result instanceof Intent) {
                _intent = (Intent) result;
            }

            int _int = (_intent != null) ?
                receiver.handleWrappedIntent(context, _intent) :
                receiver.handleIntent(context, wrappedIntent);

            // The handler's return value becomes the broadcast result code only when setResult is
            // true.
            if (setResult) {
                pendingResult.setResultCode(_int);
            }

        } finally {
            // finish runs even when a handler throws, so the pending broadcast is always released
            // exactly once per run.
            pendingResult.finish();
        }
    }
}
