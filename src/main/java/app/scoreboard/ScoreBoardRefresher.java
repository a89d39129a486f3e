/*
 * Refreshes one of two score board screens depending on mode. Any nonzero mode treats the target
 * as ScoreBoardActivity2 and re-enables its Enter Score button. Mode 0 treats it as
 * ScoreBoardActivity, rebuilds the player-name header when its cell count differs from the player
 * count, and then starts observing the game's player-to-draw data. A target of the other type
 * fails with ClassCastException.
 */
package app.scoreboard;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import java.util.List;

import app.prefs.DataRepository;
import model.GamePlayer;
import app.rummy.ui.ScreenUpdateObserver;
import androidx.lifecycle.Transformations;

import callbacks.ObserverAction;

public final class ScoreBoardRefresher implements Runnable {
    public final int mode;
    public final Object target;

    public ScoreBoardRefresher(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        if (i != 0) {
            ScoreBoardActivity2 scoreBoardActivity2 = (ScoreBoardActivity2) obj;
            scoreBoardActivity2.addRoundButton.setText("Enter Score");
            scoreBoardActivity2.addRoundButton.setEnabled(true);
            return;
        }
        ScoreBoardActivity scoreBoardActivity = (ScoreBoardActivity) obj;
        List<GamePlayer> players = scoreBoardActivity.players;
        // Headers are rebuilt only on a count mismatch, so with 4 players and 4 header cells
        // nothing happens and no new observer is added.
        if (players.size() != scoreBoardActivity.headerLayout.getChildCount()) {
            scoreBoardActivity.headerLayout.removeAllViews();
            // Width 0 with weight 1 gives every header cell an equal share of the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 5;
            for (GamePlayer gamePlayer : players) {
                // Stops building once the activity is destroyed. This can leave the header partly
                // filled, and the observer setup is skipped.
                if (scoreBoardActivity.destroyed) {
                    return;
                }
                TextView textView = new TextView(scoreBoardActivity);
                textView.setBackgroundResource(R.drawable.black_gradient);
                textView.setPadding(0, 20, 0, 20);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                textView.setText(gamePlayer.playerName);
                textView.setTextColor(Color.WHITE);
                // One LayoutParams object, with 5-pixel margins, is shared by every header cell.
                scoreBoardActivity.headerLayout.addView(textView, layoutParams);
            }
            ScoreBoardViewModel viewModel = scoreBoardActivity.viewModel;
            DataRepository repository = viewModel.repository;
            long ownerId = viewModel.ownerId;
            // The observer is tied to the activity's lifecycle, and switchMap derives a new source
            // each time the player-to-draw data for ownerId emits.
            Transformations.switchMap(repository.playerToDrawDao.observeByGameId(ownerId), new ObserverAction(viewModel, 2)).observe(scoreBoardActivity, new ScreenUpdateObserver(scoreBoardActivity, 1));
        }
    }
}
