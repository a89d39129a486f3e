// Stand-in for androidx.work.impl.foreground.SystemForegroundDispatcher, whose fields are package-private: the fields ForegroundWorkTask uses, under its names.
package app.work2;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SystemForegroundDispatcher {
    public final Object d = new Object();
    public final Map<String, WorkSpec> u = new HashMap<>();
    public final Set<WorkSpec> v = new HashSet<>();
    public final ConstraintsTracker w = new ConstraintsTracker();

    // Stand-in for WorkConstraintsTracker (b = replace); tracks nothing.
    public static class ConstraintsTracker {
        public void b(Iterable<WorkSpec> workSpecs) {
        }
    }
}
