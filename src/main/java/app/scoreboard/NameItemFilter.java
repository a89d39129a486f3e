/*
 * Shared predicate that matches name header cells, which the refresh uses to remove the old name
 * cells before inserting the rebuilt ones.
 */
package app.scoreboard;

import java.util.function.Predicate;

public final class NameItemFilter implements Predicate {
    public static final NameItemFilter INSTANCE;

    static {
        NameItemFilter filter = new NameItemFilter();
        INSTANCE = filter;
    }

    @Override
    public final boolean test(Object it) {
        ScoreItem scoreItem = (ScoreItem) it;

        return scoreItem instanceof NameScoreItem;
    }

}
