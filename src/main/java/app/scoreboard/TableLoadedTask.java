package app.scoreboard;

import android.view.View;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

/**
 * Runs on the UI thread when the page has drawn the table: the progress goes and the buttons come
 * back.
 */
public final class TableLoadedTask implements Runnable {
    public final ScoreBoardActivity2 activity;

    public TableLoadedTask(ScoreBoardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressLayout.setVisibility(View.GONE);
        activity.buttonLayout.setVisibility(View.VISIBLE);
    }
}
