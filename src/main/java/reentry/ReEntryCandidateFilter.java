package reentry;

import com.evsara.rummy.activity.reentry.ReEntryActivity;

import java.util.function.Predicate;

import model.PlayerScore;

/**
 * Keeps the players who may re-enter: those at or over the game's limit.
 */
public final class ReEntryCandidateFilter implements Predicate<PlayerScore> {
    public final ReEntryActivity activity;

    public ReEntryCandidateFilter(ReEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(PlayerScore playerScore) {
        return playerScore.score >= activity.viewModel.game.maxScore;
    }
}
