/*
 * Consumer that turns each PlayerScore it receives into one SumScoreItem and appends it to the
 * shared items list, judged against ScoreBoardActivity's maximum score. Run with forEach over the
 * totals, it fills the list in encounter order.
 */
package app.scoreboard;

import android.graphics.Color;

import model.PlayerScore;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Consumer;

public final class ScoreRowsBuilder implements Consumer {
    public final ScoreBoardActivity activity;
    public final List excludedIds;
    public final List items;

    public ScoreRowsBuilder(ScoreBoardActivity activity, List excludedIds, List items) {
        this.activity = activity;
        this.excludedIds = excludedIds;
        this.items = items;
    }

    @Override
    public final void accept(Object playerScore) {
        ScoreBoardActivity activity = this.activity;
        List excludedIds = this.excludedIds;
        List items = this.items;
        PlayerScore ps = (PlayerScore) playerScore;

        Objects.requireNonNull(activity);
        SumScoreItem row = new SumScoreItem();
        // Negating the player id gives each total cell its own id, e.g. player 4 gets -4.
        row.id = -1L * ps.playerId;
        row.backgroundRes = R.drawable.black_gradient;

        // Listed ids take priority over the score test, so such a player shows Out without a
        // number even below the limit.
        if (excludedIds.contains(ps.playerId)) {
            row.text = "Out";
            row.textColor = Color.YELLOW;
            row.tag = "out";
        } else if (ps.score >= activity.viewModel.summary.maxScore) {
            row.text = String.format(Locale.getDefault(), "Out(%d)", ps.score);
            row.textColor = Color.YELLOW;
            row.tag = "out";
        } else {
            row.text = String.format("%s", ps.score);
            row.textColor = Color.WHITE;
            row.tag = "sum";
        }

        items.add(row);
    }
}
