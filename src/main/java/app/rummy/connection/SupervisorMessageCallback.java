/*
 * Handles the ClientSupervisor's handler messages on its looper, each carrying a ConnectionKey as
 * obj. Both branches take the connectionStatus lock, so they run serialized with bindService.
 * Messages with any other what return false, leaving them to the Handler's own handleMessage.
 */
package app.rummy.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class SupervisorMessageCallback implements Handler.Callback {

    public final ClientSupervisor supervisor;

    public SupervisorMessageCallback(ClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = message.what;
        // 0: unbind an idle connection, 1: binding timed out
        if (i == 0) {
            synchronized (this.supervisor.connectionStatus) {
                ConnectionKey key = (ConnectionKey) message.obj;
                ConnectionState state = this.supervisor.connectionStatus.get(key);
                // Acts only if no connection was registered since the message was posted; an empty
                // state that was never bound is still removed from the map.
                if (state != null && state.connections.isEmpty()) {
                    if (state.bound) {
                        // Drops a pending timeout for the same key before unbinding, so that
                        // timeout cannot later report on a state that has been removed.
                        state.owner.handler.removeMessages(1, state.key);
                        ClientSupervisor owner = state.owner;
                        owner.connectionMonitor.unbindService(owner.context, state);
                        state.bound = false;
                        state.status = 2;
                    }
                    this.supervisor.connectionStatus.remove(key);
                }
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            synchronized (this.supervisor.connectionStatus) {
                ConnectionKey key2 = (ConnectionKey) message.obj;
                ConnectionState state2 = this.supervisor.connectionStatus.get(key2);
                // Only status 3 counts as still waiting; any other status leaves the state
                // untouched.
                if (state2 != null && state2.status == 3) {
                    String valueOf = String.valueOf(key2);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                    sb.append("Timeout waiting for ServiceConnection callback ");
                    sb.append(valueOf);
                    // The new Exception is there only to put a stack trace in the log.
                    Log.e("GmsClientSupervisor", sb.toString(), new Exception());
                    ComponentName componentName = state2.componentName;
                    if (componentName == null) {
                        Objects.requireNonNull(key2);
                        componentName = null;
                    }
                    // With no stored component name, a placeholder named "unknown" in the key's
                    // package is used; a null package name throws NullPointerException.
                    if (componentName == null) {
                        String str = key2.packageName;
                        Objects.requireNonNull(str, "null reference");
                        componentName = new ComponentName(str, "unknown");
                    }
                    // Reports the timeout to the state as a disconnection of that component.
                    state2.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
    }
}
