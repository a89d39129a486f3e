// Stand-in for a Google Mobile Ads internal (SessionTracker built by GmsgHandlerRegistry); tracks nothing.
package ads.gmsg;

import android.content.Context;

import tasks.TaskRunner;

public class SessionTracker {
    public SessionTracker(Context context, TaskRunner runner) {
    }
}
