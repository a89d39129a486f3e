/*
 * Keeps players who are still in the game: a score strictly below the game's maxScore passes. With
 * maxScore 101, a score of 100 passes and 101 is rejected, which matches the out rule in
 * BuildRowsConsumer.
 */
package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import java.util.function.Predicate;

import model.PlayerScore;

public final class ScoreBelowLimitFilter implements Predicate {
    public final ScoreBoardActivity activity;

    public ScoreBelowLimitFilter(ScoreBoardActivity scoreBoardActivity) {
        this.activity = scoreBoardActivity;
    }

    @Override
    public final boolean test(Object obj) {
        ScoreBoardActivity scoreBoardActivity = this.activity;
        PlayerScore playerScore = (PlayerScore) obj;
        return playerScore.score < scoreBoardActivity.viewModel.summary.maxScore;
    }
}
