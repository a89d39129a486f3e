package app.rummy.listeners;

import java.util.function.Predicate;

import model.PlayerScore;
import model.Round;

/**
 * Predicate-based strategy that decides whether a Round in a list
 * matches a given player score entry.
 *
 * Counterpart to RowMatchPredicate which does the same comparison using
 * a RoundScore row instead of a PlayerScore entry.
 *
 * Invoked via Stream.filter in RoundRowCollector.accept
 * (AddRoundActivity row-building path).
 */
public final class PlayerMatchPredicate implements Predicate {
    public final PlayerScore entry;

    public PlayerMatchPredicate(PlayerScore entry) {
        this.entry = entry;
    }

    @Override
    public boolean test(Object obj) {
        Round round = (Round) obj;
        // Matches on player id alone. A null entry throws when the predicate runs, not when it is
        // built.
        return round.gamePlayerId == entry.playerId;
    }
}
