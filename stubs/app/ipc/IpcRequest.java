// Stand-in for a Play services internal (MessengerIpcClient request).
package app.ipc;

import android.os.Bundle;

public class IpcRequest {
    public int id;
    public int what;
    public Bundle data;

    public boolean isOneWay() {
        return false;
    }
}
