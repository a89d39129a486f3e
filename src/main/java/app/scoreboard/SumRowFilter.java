/*
 * Matches only PlainScoreItem cells; SumScoreItem and every other ScoreItem kind fail the test.
 */
package app.scoreboard;

import java.util.function.Predicate;

public final class SumRowFilter implements Predicate {
    public static final SumRowFilter INSTANCE = new SumRowFilter();

    public SumRowFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return obj instanceof PlainScoreItem;
    }
}
