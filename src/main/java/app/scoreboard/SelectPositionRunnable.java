/*
 * Sets the span count of ScoreBoardActivity's columnLayoutManager to the stored number, so for
 * example 5 lays the cells out in 5 spans.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

public final class SelectPositionRunnable implements Runnable {
    public final ScoreBoardActivity activity;
    public final int position;

    public SelectPositionRunnable(ScoreBoardActivity scoreBoardActivity, int i) {
        this.activity = scoreBoardActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        ScoreBoardActivity scoreBoardActivity = this.activity;
        int i = this.position;
        scoreBoardActivity.columnLayoutManager.setSpanCount(i);
    }
}
