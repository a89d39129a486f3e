// Stand-in for a Google Mobile Ads internal (EventTracker built by GmsgHandlerRegistry); tracks nothing.
package ads.gmsg;

import android.content.Context;

import tasks.TaskRunner;

public class EventTracker {
    public EventTracker(Context context, TaskRunner runner) {
    }
}
