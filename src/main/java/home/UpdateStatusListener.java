package home;

import com.evsara.rummy.activity.main.MainActivity;

import callbacks.SuccessListener;
import update.UpdateInfo;

/**
 * Checked at each resume: an update downloaded meanwhile brings up the restart snackbar.
 */
public final class UpdateStatusListener implements SuccessListener {
    public final MainActivity activity;

    public UpdateStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        if (((UpdateInfo) info).installStatus == InstallStateListener.DOWNLOADED) {
            activity.showRestartSnackbar();
        }
    }
}
