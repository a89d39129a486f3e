/*
 * Applies the stored visibility constant unchanged to ScoreBoardActivity's reentry button. Unlike
 * the edit-button runnables it does no 0-to-GONE mapping, so 0 means View.VISIBLE here.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

public final class ScoreBoardVisibilityRunnable implements Runnable {
    public final ScoreBoardActivity activity;
    public final int visibility;

    public ScoreBoardVisibilityRunnable(ScoreBoardActivity scoreBoardActivity, int i) {
        this.activity = scoreBoardActivity;
        this.visibility = i;
    }

    @Override
    public final void run() {
        ScoreBoardActivity scoreBoardActivity = this.activity;
        int i = this.visibility;
        scoreBoardActivity.reentryButton.setVisibility(i);
    }
}
