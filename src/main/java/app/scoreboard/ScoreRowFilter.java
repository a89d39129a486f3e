/*
 * Kind 0 keeps rounds of the payload round's player up to that round's number; any other kind
 * keeps player scores whose playerId is absent from the payload list.
 */
package app.scoreboard;

import model.PlayerScore;
import model.Round;

import java.util.List;
import java.util.function.Predicate;

/**
 * Predicate shared by two call sites; the kind selects which test is applied.
 *
 */
public final class ScoreRowFilter implements Predicate {

    public final int kind;
    public final Object payload;

    public ScoreRowFilter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean test(Object p) {
        boolean result;

        switch (this.kind) {
            case 0: {
                Round round = (Round) payload;
                Round r = (Round) p;
                // Example: a payload round of player 7 in round 3 passes rounds 2 and 3 of player
                // 7 and rejects round 4 and every round of player 8.
                result = r.gamePlayerId == round.gamePlayerId && r.roundNumber <= round.roundNumber;
                break;
            }

            default: {
                List excludedIds = (List) payload;
                PlayerScore ps = (PlayerScore) p;

                result = !excludedIds.contains(ps.playerId);
                break;
            }

        }


        return result;
    }
}
