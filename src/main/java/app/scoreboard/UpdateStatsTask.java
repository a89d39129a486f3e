/*
 * Runnable that sets the column layout manager's span count to value; the refresh posts it with
 * the player count when that exceeds the current span count.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

public final class UpdateStatsTask implements Runnable {
    public final ScoreBoardActivity2 activity;
    public final int value;

    public UpdateStatsTask(ScoreBoardActivity2 activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        ScoreBoardActivity2 activity = this.activity;
        int value = this.value;
        activity.columnLayoutManager.setSpanCount(value);
    }
}
