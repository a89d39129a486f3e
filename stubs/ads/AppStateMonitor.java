// Stand-in for an ad SDK internal (app state monitor): the state DispatchRunnable kind 1 reads.
package ads;

import java.util.ArrayList;
import java.util.List;

public class AppStateMonitor {
    public final Object lock = new Object();
    public boolean foreground;
    public boolean backgroundPending;
    public final List<AppStateListener> listeners = new ArrayList<>();
}
