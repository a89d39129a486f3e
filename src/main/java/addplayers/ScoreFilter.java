package addplayers;

import com.evsara.rummy.activity.addplayer.AddPlayerActivity;

import java.util.function.Predicate;

import model.PlayerScore;

/**
 * Kind 0 keeps the players still in the game, those below its score limit.
 */
public final class ScoreFilter implements Predicate<PlayerScore> {
    public final Object target;
    public final int kind;

    public ScoreFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(PlayerScore playerScore) {
        return playerScore.score < ((AddPlayerActivity) target).viewModel.game.maxScore;
    }
}
