// Stand-in for a Play services internal (service connection callback).
package app.rummy.connection;

import android.content.ComponentName;
import android.os.IBinder;

public interface ServiceConnectionCallback {
    void onServiceConnected(ComponentName name, IBinder binder);
}
