package app.rummy.listeners;

import java.util.function.Predicate;

import model.Round;

/**
 * Predicate-based strategy that decides whether a Round in a list
 * matches a given row.
 *
 * Counterpart to PlayerMatchPredicate which does the same comparison using
 * a PlayerScore entry instead of a RoundScore row.
 */
public final class RowMatchPredicate implements Predicate {
    public final RoundScore row;

    public RowMatchPredicate(RoundScore row) {
        this.row = row;
    }

    @Override
    public boolean test(Object obj) {
        Round round = (Round) obj;
        // row.playerId is set in RoundRowCollector, so this finds the same record that
        // PlayerMatchPredicate would.
        return round.gamePlayerId == row.playerId;
    }
}
