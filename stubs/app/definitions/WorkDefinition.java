// Stand-in for a WorkManager internal (WorkSpec as the restored app.work.WorkRequest uses it, with its own constraints type).
package app.definitions;

import app.work.WorkConstraints;

public class WorkDefinition {
    public String id;
    public String workerClassName;
    public WorkConstraints constraints = new WorkConstraints();
    public boolean expedited;

    public WorkDefinition(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public WorkDefinition(WorkDefinition other) {
        this.id = other.id;
        this.workerClassName = other.workerClassName;
        this.constraints = other.constraints;
        this.expedited = other.expedited;
    }
}
