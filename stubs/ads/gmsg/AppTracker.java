// Stand-in for a Google Mobile Ads internal (AppTracker built by GmsgHandlerRegistry); tracks nothing.
package ads.gmsg;

import android.content.Context;

import tasks.TaskRunner;

public class AppTracker {
    public AppTracker(Context context, TaskRunner runner) {
    }
}
