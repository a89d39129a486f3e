package app.scoreboard;

import java.util.function.Predicate;

import model.Round;

/**
 * Keeps rounds from the same game up to and including the given round.
 */
public final class MatchingRangeFilter implements Predicate {
    public final Round round;

    public MatchingRangeFilter(Round round) {
        this.round = round;
    }

    @Override
    public final boolean test(Object obj) {
        Round round = this.round;
        Round round2 = (Round) obj;
        // For example, round 3 of a player keeps that player's rounds 1, 2 and 3 and rejects every
        // round of other players.
        return round2.gamePlayerId == round.gamePlayerId && round2.roundNumber <= round.roundNumber;
    }
}
