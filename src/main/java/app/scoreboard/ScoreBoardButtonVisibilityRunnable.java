/*
 * Applies the same flag rule to ScoreBoardActivity's edit-score button: state 0 hides it with
 * GONE, removing it from layout, and any nonzero state shows it. It changes a view, so it must run
 * on the UI thread.
 */
package app.scoreboard;

import android.view.View;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

public final class ScoreBoardButtonVisibilityRunnable implements Runnable {
    public final ScoreBoardActivity activity;
    public final int state;

    public ScoreBoardButtonVisibilityRunnable(ScoreBoardActivity scoreBoardActivity, int i) {
        this.activity = scoreBoardActivity;
        this.state = i;
    }

    @Override
    public final void run() {
        ScoreBoardActivity scoreBoardActivity = this.activity;
        int i = this.state;
        if (i == 0) {
            scoreBoardActivity.editScoreButton.setVisibility(View.GONE);
        } else {
            scoreBoardActivity.editScoreButton.setVisibility(View.VISIBLE);
        }
    }
}
