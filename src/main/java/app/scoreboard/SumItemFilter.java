package app.scoreboard;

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

        // Matches SumScoreItem cells only, the per-player total cells, so they can be replaced as a
        // group.
        return scoreItem instanceof SumScoreItem;
    }
}
