// Stand-in for a Play services internal (GmsClientSupervisor per-key connection status); binds nothing.
package app.rummy.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConnectionState implements ServiceConnection {
    public final ClientSupervisor owner;
    public final ConnectionKey key;
    public final Map<ServiceConnection, ServiceConnection> connections = new HashMap<>();
    public int status = 2;
    public boolean bound;
    public ComponentName componentName;
    public IBinder binder;

    public ConnectionState(ClientSupervisor owner, ConnectionKey key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * The empty bind and callbacks leave status at 2 and binder null, unlike Play services, whose
     * connection updates both.
     */
    public void bind(String tag, Executor executor) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
