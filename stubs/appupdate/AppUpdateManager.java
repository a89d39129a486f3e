// Stand-in for Play Core's AppUpdateManager. Without the Play Store no update is ever found: every
// task fails, and no install state is ever reported.
package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import tasks.Task;
import tasks.Tasks;
import update.InstallStateUpdatedListener;
import update.AppUpdateInfo;

public final class AppUpdateManager {

    AppUpdateManager() {
    }

    public Task getAppUpdateInfo() {
        return Tasks.forException(new IllegalStateException("Play Store is not available"));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    /** Starts nothing: there is no update flow without the Play Store. */
    public void startUpdateFlow(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }

    public Task completeUpdate() {
        return Tasks.forException(new IllegalStateException("Play Store is not available"));
    }
}
