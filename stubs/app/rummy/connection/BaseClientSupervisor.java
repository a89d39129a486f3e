// Stand-in for a Play services internal (GmsClientSupervisor base).
package app.rummy.connection;

import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public abstract class BaseClientSupervisor {
    public abstract boolean bindService(ConnectionKey key, ServiceConnection connection, String tag, Executor executor);
}
