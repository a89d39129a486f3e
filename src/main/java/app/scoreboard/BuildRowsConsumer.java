/*
 * Turns each PlayerScore into one SumScoreItem, a total cell with the black gradient background,
 * and appends it to the rows list. A player is shown as out when their id is in outPlayerIds or
 * when their score has reached the game's maxScore. Otherwise the plain total is shown.
 */
package app.scoreboard;

import android.graphics.Color;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import model.PlayerScore;

public final class BuildRowsConsumer implements Consumer {
    public final ScoreBoardActivity2 activity;
    public final List outPlayerIds;
    public final List rows;

    public BuildRowsConsumer(ScoreBoardActivity2 scoreBoardActivity2, List list, List list2) {
        this.activity = scoreBoardActivity2;
        this.outPlayerIds = list;
        this.rows = list2;
    }

    @Override
    public final void accept(Object obj) {
        ScoreBoardActivity2 scoreBoardActivity2 = this.activity;
        List list = this.outPlayerIds;
        List list2 = this.rows;
        PlayerScore playerScore = (PlayerScore) obj;
        ScoreItem sumScoreItem = new SumScoreItem();
        long playerId = playerScore.playerId;
        // The cell id is the negated player id, so player 7 gets id -7.
        sumScoreItem.id = -1 * playerId;
        sumScoreItem.backgroundRes = R.drawable.black_gradient;
        // Boxing to Long lets contains match a list of Long ids, and a listed player shows plain
        // Out whatever their score.
        if (list.contains(Long.valueOf(playerId))) {
            sumScoreItem.text = "Out";
            sumScoreItem.textColor = Color.YELLOW;
            sumScoreItem.tag = "out";
        } else if (playerScore.score >= scoreBoardActivity2.viewModel.summary.maxScore) {
            // Reaching the limit counts as out: with maxScore 101, a score of 101 shows Out(101),
            // while 100 falls through to the white total.
            sumScoreItem.text = String.format(Locale.getDefault(), "Out(%d)", new Object[]{Integer.valueOf(playerScore.score)});
            sumScoreItem.textColor = Color.YELLOW;
            sumScoreItem.tag = "out";
        } else {
            // Active totals show in white and are tagged "sum".
            sumScoreItem.text = String.format("%s", new Object[]{Integer.valueOf(playerScore.score)});
            sumScoreItem.textColor = Color.WHITE;
            sumScoreItem.tag = "sum";
        }
        list2.add(sumScoreItem);
    }
}
