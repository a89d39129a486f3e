package app.rummy.listeners;

import com.evsara.rummy.activity.addround.AddRoundActivity;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import model.PlayerScore;
import model.Round;

/**
 * Collects one PlayerScore entry into AddRoundActivity's list of RoundScore rows.
 *
 * Fields: activity = AddRoundActivity, scores = List of Round (may be null).
 */
public final class RoundRowCollector implements Consumer {
    public final AddRoundActivity activity;
    public final List scores;

    public RoundRowCollector(AddRoundActivity activity, List scores) {
        this.activity = activity;
        this.scores = scores;
    }

    @Override
    public void accept(Object o) {
        AddRoundActivity owner = activity;
        List list = scores;
        PlayerScore entry = (PlayerScore) o;

        RoundScore row = new RoundScore();
        row.playerName = entry.playerName;
        row.score = entry.score;
        row.playerId = entry.playerId;

        Round round = null;
        if (list != null) {
            // Only the first record with this player id is used; later duplicates are ignored.
            Optional match = list.stream()
                    .filter(new PlayerMatchPredicate(entry))
                    .findFirst();
            if (match.isPresent()) {
                round = (Round) match.get();
                // An out (-9999) record still counts as the match, but it leaves enteredScore and
                // optionKind unset.
                if (round.score != -9999) {
                    row.enteredScore = String.valueOf(round.score);
                    row.optionKind = round.scoreType;
                }
            }
        }

        // Players at or above the game's limit are shown as out (-9999).
        if (entry.score >= owner.game.game.maxScore && (round == null || round.score == -9999)) {
            row.viewType = 2;
            row.enteredScore = String.valueOf(-9999);
        }

        // Rows are appended in the order entries arrive.
        owner.rows.add(row);
    }
}
