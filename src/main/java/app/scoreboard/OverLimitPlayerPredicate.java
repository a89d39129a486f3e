/*
 * Tests whether a player's total has reached the maximum score. It reads the activity's summary at
 * each call, so it sees the summary the latest refresh stored.
 */
package app.scoreboard;

import model.PlayerScore;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import java.util.Objects;
import java.util.function.Predicate;

public final class OverLimitPlayerPredicate implements Predicate {
    public final ScoreBoardActivity2 activity;

    public OverLimitPlayerPredicate(ScoreBoardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object playerScore) {
        ScoreBoardActivity2 activity = this.activity;
        PlayerScore ps = (PlayerScore) playerScore;
        Objects.requireNonNull(activity);
        // At or above counts as over: with limit 201, a total of 201 passes and 200 does not.
        return ps.score >= activity.viewModel.summary.maxScore;
    }
}
