package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import java.util.function.Predicate;

/**
 * Shared stateless instance that matches only SumScoreItem, so PlainScoreItem rows fail.
 */
public final class ScoreRowFilter2 implements Predicate {
    public static final ScoreRowFilter2 INSTANCE = new ScoreRowFilter2();

    public ScoreRowFilter2() {
    }

    @Override
    public final boolean test(Object obj) {
        int i = ScoreBoardActivity.DEFAULT_ROUND;
        return obj instanceof SumScoreItem;
    }
}
