/*
 * Looks up a WorkSpec by id in the WorkDatabase and, if it has constraints, registers it with the
 * SystemForegroundDispatcher so the dispatcher's constraints tracker watches it.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

public class ForegroundWorkTask implements Runnable {
    
    public final SystemForegroundDispatcher dispatcher;
    public final String workSpecId;
    public final WorkDatabase database;
    
    
    public ForegroundWorkTask(SystemForegroundDispatcher dispatcher, WorkDatabase database, String workSpecId) {
        this.dispatcher = dispatcher;
        this.database = database;
        this.workSpecId = workSpecId;
    }
    
    @Override
    public void run() {
        // The database read happens on the calling thread outside the lock, so the lock covers
        // only the in-memory updates.
        WorkSpecDao workSpecDao = this.database.workSpecDao();
        final WorkSpec workSpec = workSpecDao
                .getWorkSpec(this.workSpecId);
        
        // Only specs with constraints need to be tracked.
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        
        // The map, the tracked collection and the tracker are updated together under
        // dispatcher.lock. The tracker is given the whole trackedWorkSpecs collection each time,
        // not just the new spec.
        synchronized (dispatcher.lock) {
            dispatcher.workSpecById.put(this.workSpecId, workSpec);
            dispatcher.trackedWorkSpecs.add(workSpec);
            dispatcher.constraintsTracker.replace(dispatcher.trackedWorkSpecs);
        }
    }
}
