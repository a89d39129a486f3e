/*
 * Runs one of two screen updates by mode: a nonzero mode hides ScoreBoardActivity2's reentry
 * button with GONE, and mode 0 asks ScoreBoardActivity to refresh its score texts. Both paths
 * touch views and need the UI thread.
 */
package app.scoreboard;

import android.view.View;

import app.ui.BaseActivity;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public final class ScoreBoardTask implements Runnable {
    public final int mode;
    public final Object target;

    public ScoreBoardTask(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        // A target of the wrong type for its mode fails with ClassCastException.
        if (i != 0) {
            ((ScoreBoardActivity2) obj).reentryButton.setVisibility(View.GONE);
            return;
        }
        ScoreBoardActivity scoreBoardActivity = (ScoreBoardActivity) obj;
        scoreBoardActivity.updateScoreTexts();
    }
}
