/*
 * Tests whether a player's total has reached the maximum score in ScoreBoardActivity's summary.
 * The summary is read at each call, not captured at construction.
 */
package app.scoreboard;

import model.PlayerScore;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import java.util.Objects;
import java.util.function.Predicate;

public final class OverLimitRoundPredicate implements Predicate {
    public final ScoreBoardActivity activity;

    public OverLimitRoundPredicate(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object playerScore) {
        ScoreBoardActivity activity = this.activity;
        PlayerScore ps = (PlayerScore) playerScore;
        Objects.requireNonNull(activity);
        // At or above counts as over: with limit 201, a total of 201 passes and 200 does not.
        return ps.score >= activity.viewModel.summary.maxScore;
    }
}
