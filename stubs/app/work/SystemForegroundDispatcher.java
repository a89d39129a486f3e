// Stand-in for androidx.work.impl.foreground.SystemForegroundDispatcher, whose fields are package-private: the fields ForegroundWorkTask uses.
package app.work;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SystemForegroundDispatcher {
    public final Object lock = new Object();
    public final Map<String, WorkSpec> workSpecById = new HashMap<>();
    public final Set<WorkSpec> trackedWorkSpecs = new HashSet<>();
    public final ConstraintsTracker constraintsTracker = new ConstraintsTracker();

    // Stand-in for WorkConstraintsTracker; tracks nothing.
    public static class ConstraintsTracker {
        public void replace(Iterable<WorkSpec> workSpecs) {
        }
    }
}
