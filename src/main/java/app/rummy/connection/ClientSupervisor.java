/*
 * Shares one service binding among many ServiceConnections per ConnectionKey. bindService looks up
 * or creates a ConnectionState in connectionStatus under that map's lock and registers the caller.
 * It then binds fresh, replays an existing connection, or rebinds. SupervisorMessageCallback runs
 * on the handler's looper, takes the same lock, and unbinds idle states or reports bind timeouts.
 * Messages use the ConnectionKey as obj, which lets a new bind cancel the pending messages for its
 * key.
 */
package app.rummy.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.rummy.monitor.ConnectionMonitor;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ClientSupervisor extends BaseClientSupervisor {
    public final Context context;
    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionKey, ConnectionState> connectionStatus = new HashMap<>();
    public volatile Handler handler;
    public final ConnectionMonitor connectionMonitor;
    public final long unbindDelayMillis;
    public final long maxWaitMillis;

    public ClientSupervisor(Context context, Looper looper) {
        Handler.Callback callback = new SupervisorMessageCallback(this);
        // Keeps the application context so the supervisor does not hold on to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, callback);
        this.connectionMonitor = ConnectionMonitor.getInstance();
        this.unbindDelayMillis = 5000L;
        this.maxWaitMillis = 300000L;
    }

    @Override
    public final boolean bindService(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str, Executor executor) {
        boolean z;
        synchronized (this.connectionStatus) {
            ConnectionState connectionState = this.connectionStatus.get(connectionKey);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, connectionKey);
                connectionState.connections.put(serviceConnection, serviceConnection);
                connectionState.bind(str, null);
                this.connectionStatus.put(connectionKey, connectionState);
            } else {
                // Cancels a pending idle-unbind (what 0) for this key, since the state is about to
                // gain a connection again.
                this.handler.removeMessages(0, connectionKey);
                if (connectionState.connections.containsKey(serviceConnection)) {
                    String connectionKeyString = connectionKey.toString();
                    StringBuilder stringBuilder = new StringBuilder(connectionKeyString.length() + 81);
                    stringBuilder.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    stringBuilder.append(connectionKeyString);
                    throw new IllegalStateException(stringBuilder.toString());
                }
                connectionState.connections.put(serviceConnection, serviceConnection);
                // Status 1 means already connected, so the new caller gets onServiceConnected at
                // once with the stored name and binder; the cast throws ClassCastException for a
                // connection of another type. Status 2 means unbound, so binding starts again.
                // Status 3, which the timeout handler treats as awaiting a callback, falls through
                // and the caller waits.
                switch (connectionState.status) {
                    case 1:
                        ComponentName componentName = connectionState.componentName;
                        IBinder binder = connectionState.binder;
                        ((ServiceConnectionCallback) serviceConnection).onServiceConnected(componentName, binder);
                        break;
                    case 2:
                        connectionState.bind(str, null);
                        break;
                }
            }
            // Read inside the lock, so the result matches the state left by the steps above.
            z = connectionState.bound;
        }
        return z;
    }
}
