package home;

import com.evsara.rummy.activity.main.MainActivity;

import callbacks.OnSuccessListener;
import update.AppUpdateInfo;

/**
 * Checked at each resume: an update downloaded meanwhile brings up the restart snackbar.
 */
public final class UpdateStatusListener implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        if (((AppUpdateInfo) info).installStatus == InstallStateListener.DOWNLOADED) {
            activity.showRestartSnackbar();
        }
    }
}
