package app.work2;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

public class ForegroundWorkTask implements Runnable {
    
    public final SystemForegroundDispatcher tracker;
    public final String workSpecId;
    public final WorkDatabase database;
    
    
    public ForegroundWorkTask(SystemForegroundDispatcher tracker, WorkDatabase database, String workSpecId) {
        this.tracker = tracker;
        this.database = database;
        this.workSpecId = workSpecId;
    }
    
    @Override
    public void run() {
        WorkSpecDao workSpecDao = this.database.workSpecDao();
        final WorkSpec workSpec = ((WorkSpecDao_Impl) workSpecDao)
                .getWorkSpec(this.workSpecId);
        
        // Only specs with constraints need to be tracked.
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        
        synchronized (tracker.d) {
            tracker.u.put(this.workSpecId, workSpec);
            tracker.v.add(workSpec);
            tracker.w.b(tracker.v);
        }
    }
}
