/*
 * Orders PlayerScore objects by score, highest first.
 */
package app.scoreboard;

import model.PlayerScore;

import java.util.Comparator;

public final class ScoreDescComparator implements Comparator {
    public static final ScoreDescComparator INSTANCE;

    static {
        ScoreDescComparator comparator = new ScoreDescComparator();
        INSTANCE = comparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        PlayerScore p1 = (PlayerScore) o1;
        PlayerScore p2 = (PlayerScore) o2;

        // p2 minus p1: scores 150 and 90 give -60, so 150 sorts ahead of 90.
        return p2.score - p1.score;
    }
}
