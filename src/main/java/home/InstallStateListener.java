package home;

import com.evsara.rummy.activity.main.MainActivity;

import update.InstallStateUpdatedListener;

/**
 * Follows a flexible update once its flow is accepted: when it is downloaded, the restart
 * snackbar shows.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    /** The install status of a downloaded update. */
    public static final int DOWNLOADED = 11;

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(int installStatus) {
        if (installStatus == DOWNLOADED) {
            activity.showRestartSnackbar();
        }
    }
}
