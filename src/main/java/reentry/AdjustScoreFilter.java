package reentry;

import com.evsara.rummy.activity.reentry.ReEntryActivity;

import java.util.function.Predicate;

import model.PlayerScore;

/**
 * Keeps the players still below the game's limit; the highest of them sets the re-entry score.
 */
public final class AdjustScoreFilter implements Predicate<PlayerScore> {
    public final ReEntryActivity activity;

    public AdjustScoreFilter(ReEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(PlayerScore playerScore) {
        return playerScore.score < activity.viewModel.game.maxScore;
    }
}
