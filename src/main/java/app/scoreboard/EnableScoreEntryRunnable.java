/*
 * Resets the ScoreBoardActivity's add-round button to read Enter Score and enables it again so
 * another round can be entered. It changes views, so it must run on the UI thread.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

public final class EnableScoreEntryRunnable implements Runnable {
    public final ScoreBoardActivity activity;

    public EnableScoreEntryRunnable(ScoreBoardActivity scoreBoardActivity) {
        this.activity = scoreBoardActivity;
    }

    @Override
    public final void run() {
        ScoreBoardActivity scoreBoardActivity = this.activity;
        scoreBoardActivity.addRoundButton.setText("Enter Score");
        scoreBoardActivity.addRoundButton.setEnabled(true);
    }
}
