/*
 * Sets ScoreBoardActivity2's reentry button to the stored visibility unchanged, so the value is
 * expected to be View.VISIBLE, View.INVISIBLE or View.GONE.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public final class ScoreBoard2VisibilityRunnable implements Runnable {
    public final ScoreBoardActivity2 activity;
    public final int visibility;

    public ScoreBoard2VisibilityRunnable(ScoreBoardActivity2 scoreBoardActivity2, int i) {
        this.activity = scoreBoardActivity2;
        this.visibility = i;
    }

    @Override
    public final void run() {
        ScoreBoardActivity2 scoreBoardActivity2 = this.activity;
        int i = this.visibility;
        scoreBoardActivity2.reentryButton.setVisibility(i);
    }
}
