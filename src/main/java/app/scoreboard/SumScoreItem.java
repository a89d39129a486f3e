/*
 * The ScoreItem kind that BuildRowsConsumer creates for totals, matched by ScoreRowFilter2.
 */
package app.scoreboard;

public class SumScoreItem extends ScoreItem {
    public SumScoreItem() {
    }
}
