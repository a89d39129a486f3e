package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that remembers it should be up, so a screen can hide it while stopped and
 * show it again on resume.
 */
public class AppProgressDialog extends ProgressDialog {
    public boolean shouldShow;

    public AppProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        shouldShow = true;
        super.show();
    }

    @Override
    public void dismiss() {
        shouldShow = false;
        super.dismiss();
    }

    /** Takes the window down while the screen is stopped; shouldShow stays as it was. */
    public void hideOnStop() {
        super.dismiss();
    }
}
