// Stand-in for a Play services internal (ConnectionTracker singleton); unbinds nothing.
package app.rummy.monitor;

import android.content.Context;
import android.content.ServiceConnection;

public class ConnectionMonitor {
    private static final ConnectionMonitor INSTANCE = new ConnectionMonitor();

    public static ConnectionMonitor getInstance() {
        return INSTANCE;
    }

    public void unbindService(Context context, ServiceConnection connection) {
    }
}
