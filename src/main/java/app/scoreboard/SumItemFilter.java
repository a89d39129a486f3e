package app.scoreboard;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import java.util.function.Predicate;

public final class SumItemFilter implements Predicate {
    public static final SumItemFilter INSTANCE;

    static {
        SumItemFilter filter = new SumItemFilter();
        INSTANCE = filter;
    }

    @Override
    public final boolean test(Object o) {
        ScoreItem scoreItem = (ScoreItem) o;
        int defaultRound = ScoreBoardActivity2.DEFAULT_ROUND;

        // Matches SumScoreItem cells only, the per-player total cells, so they can be replaced as a
        // group.
        return scoreItem instanceof SumScoreItem;
    }
}
