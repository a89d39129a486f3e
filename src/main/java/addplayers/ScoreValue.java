/*
 * Maps a PlayerScore to its score field; the stateless INSTANCE can serve every caller.
 */
package addplayers;

import java.util.function.ToIntFunction;

import model.PlayerScore;

/**
 * A player's total score.
 */
public final class ScoreValue implements ToIntFunction<PlayerScore> {
    public static final ScoreValue INSTANCE = new ScoreValue();

    @Override
    public int applyAsInt(PlayerScore playerScore) {
        return playerScore.score;
    }
}
