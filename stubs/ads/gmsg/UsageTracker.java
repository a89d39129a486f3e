// Stand-in for a Google Mobile Ads internal (UsageTracker built by GmsgHandlerRegistry); tracks nothing.
package ads.gmsg;

import android.content.Context;

import tasks.TaskRunner;

public class UsageTracker {
    public UsageTracker(Context context, TaskRunner runner) {
    }
}
