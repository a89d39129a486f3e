// Stand-in for a Play services internal (MessengerIpcClient connection): the state its send loop reads; never connected (state 0).
package app.ipc;

import android.content.Context;
import android.os.Messenger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;

public class MessengerConnection {
    public int state;
    public final Queue<IpcRequest> requestQueue = new ArrayDeque<>();
    public final Map<Integer, IpcRequest> pendingRequests = new HashMap<>();
    public Client ipcClient;
    public Messenger messenger;
    public MessengerPair messengerPair;

    public void onQueueDrained() {
    }

    public void disconnect(int code, String message) {
    }

    // The owning IPC client: its context and scheduler.
    public static class Client {
        public Context context;
        public ScheduledExecutorService executor;
    }
}
