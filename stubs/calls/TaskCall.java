// Stand-in for a Play services internal (TaskApiCall and its builder).
package calls;

import features.ApiFeature;

public class TaskCall {
    public static class Builder {
        public ApiFeature[] features;
        public boolean autoResolve = true;
        public Object call;

        public TaskCall build() {
            return new TaskCall();
        }
    }
}
