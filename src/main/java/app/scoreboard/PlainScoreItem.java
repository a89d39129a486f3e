/*
 * A ScoreItem kind with no fields of its own, matched by SumRowFilter.
 */
package app.scoreboard;

public class PlainScoreItem extends ScoreItem {
    public PlainScoreItem() {
    }
}
