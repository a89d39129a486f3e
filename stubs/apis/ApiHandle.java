// Stand-in for a Play services internal (GoogleApi): a handle that runs no call; its tasks never complete.
package apis;

import android.content.Context;

import app.telemetry.Config;
import calls.TaskCall;
import tasks.ResultTask;

public class ApiHandle<O> {
    public ApiHandle(Context context, ServiceApi<O> api, O options, Config config) {
    }

    public <R> ResultTask<R> execute(int method, TaskCall call) {
        return new ResultTask<>();
    }
}
