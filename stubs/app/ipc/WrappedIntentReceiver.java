// Stand-in for a Play services internal (cloud messaging receiver); handles nothing and answers result code 0.
package app.ipc;

import android.content.Context;
import android.content.Intent;

public class WrappedIntentReceiver {
    public int handleWrappedIntent(Context context, Intent intent) {
        return 0;
    }

    public int handleIntent(Context context, Intent intent) {
        return 0;
    }
}
