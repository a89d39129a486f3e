/*
 * Runnable the refresh posts to the UI handler when only one player is left below the limit; it
 * labels the add-round button Game Over and disables it.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public final class GameOverTask implements Runnable {
    public final ScoreBoardActivity2 activity;

    public GameOverTask(ScoreBoardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ScoreBoardActivity2 activity = this.activity;

        activity.addRoundButton.setText("Game Over");
        activity.addRoundButton.setEnabled(false);
    }
}
