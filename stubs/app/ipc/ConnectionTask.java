// Stand-in for a Play services internal (request timeout task of MessengerIpcClient); does nothing.
package app.ipc;

public class ConnectionTask implements Runnable {
    public ConnectionTask(MessengerConnection connection, IpcRequest request, int kind) {
    }

    @Override
    public void run() {
    }
}
