package app.scoreboard;

import java.util.function.Predicate;

public final class ScoreItemFilter implements Predicate {
    public static final ScoreItemFilter INSTANCE;

    static {
        ScoreItemFilter filter = new ScoreItemFilter();
        INSTANCE = filter;
    }

    @Override
    public final boolean test(Object o) {
        ScoreItem scoreItem = (ScoreItem) o;

        // Matches PlainScoreItem cells only; the refresh task builds those as per-round score cells.
        return scoreItem instanceof PlainScoreItem;
    }
}
