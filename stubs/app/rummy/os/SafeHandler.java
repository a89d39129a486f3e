// Stand-in for a Play services internal (zzi-style Handler on a given looper).
package app.rummy.os;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {
    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
