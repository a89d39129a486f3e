/*
 * Orders PlayerScore objects from highest to lowest score: comparing 30 against 50 returns 20, so
 * the 50 sorts first.
 */
package app.scoreboard;

import java.util.Comparator;

import model.PlayerScore;

public final class DescendingScoreComparator implements Comparator {
    public static final DescendingScoreComparator INSTANCE = new DescendingScoreComparator();

    public DescendingScoreComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((PlayerScore) obj2).score - ((PlayerScore) obj).score;
    }
}
