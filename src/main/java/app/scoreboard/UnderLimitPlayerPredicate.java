/*
 * Tests whether a player's total is still below the maximum score held in the activity's summary
 * at call time.
 */
package app.scoreboard;

import model.PlayerScore;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import java.util.Objects;
import java.util.function.Predicate;

public final class UnderLimitPlayerPredicate implements Predicate {
    public final ScoreBoardActivity2 activity;

    public UnderLimitPlayerPredicate(ScoreBoardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object playerScore) {
        ScoreBoardActivity2 activity = this.activity;
        PlayerScore ps = (PlayerScore) playerScore;
        Objects.requireNonNull(activity);
        // Strict less-than makes this the exact complement of the over-limit predicates, so each
        // player lands in exactly one group.
        return ps.score < activity.viewModel.summary.maxScore;
    }
}
