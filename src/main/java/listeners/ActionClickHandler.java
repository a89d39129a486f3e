package listeners;

import android.view.View;

import com.evsara.rummy.activity.main.MainActivity;

/**
 * Kind 1: the restart action of the update snackbar, which completes the downloaded update.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionClickHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
