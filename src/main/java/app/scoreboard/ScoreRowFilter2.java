/*
 * Matches only SumScoreItem cells, the total cells that BuildRowsConsumer makes; every other
 * ScoreItem kind fails the test.
 */
package app.scoreboard;

import java.util.function.Predicate;

public final class ScoreRowFilter2 implements Predicate {
    public static final ScoreRowFilter2 INSTANCE = new ScoreRowFilter2();

    public ScoreRowFilter2() {
    }

    @Override
    public final boolean test(Object obj) {
        return obj instanceof SumScoreItem;
    }
}
