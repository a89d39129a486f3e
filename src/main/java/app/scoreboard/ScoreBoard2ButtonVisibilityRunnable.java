/*
 * Shows or hides ScoreBoardActivity2's edit-score button from an int flag. A flag of 0 sets it
 * GONE, which also frees its layout space, and any other value, including negative ones, makes it
 * VISIBLE.
 */
package app.scoreboard;

import android.view.View;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public final class ScoreBoard2ButtonVisibilityRunnable implements Runnable {
    public final ScoreBoardActivity2 activity;
    public final int state;

    public ScoreBoard2ButtonVisibilityRunnable(ScoreBoardActivity2 scoreBoardActivity2, int i) {
        this.activity = scoreBoardActivity2;
        this.state = i;
    }

    @Override
    public final void run() {
        ScoreBoardActivity2 scoreBoardActivity2 = this.activity;
        int i = this.state;
        if (i == 0) {
            scoreBoardActivity2.editScoreButton.setVisibility(View.GONE);
        } else {
            scoreBoardActivity2.editScoreButton.setVisibility(View.VISIBLE);
        }
    }
}
