/*
 * Builds AddRoundActivity's rows for a game as a Runnable. When the stored score list is empty, it
 * first fills that same list with a zero entry for each game player, then hands the list to
 * buildRows with no round records.
 */
package app.rummy.listeners;

import com.evsara.rummy.activity.addround.AddRoundActivity;

import java.util.List;
import java.util.function.Consumer;

import model.GameWithDetails;

public final class AddRoundLoadTask implements Runnable {

    public final AddRoundActivity.GameObserver outer;
    public final List players;
    public final GameWithDetails settings;

    public AddRoundLoadTask(AddRoundActivity.GameObserver outer, List players, GameWithDetails settings) {
        this.outer = outer;
        this.players = players;
        this.settings = settings;
    }

    @Override
    public void run() {
        List box = players;

        // Without stored scores, start every player of the game at zero.
        if (box.size() == 0) {
            GameWithDetails s = settings;
            Consumer l = new ScoreEntryAppender(box);
            List roster = s.players;
            // Entries are appended into players itself, so the caller's list is changed, not a
            // copy.
            roster.forEach(l);
        }

        // With a null round list, RoundRowCollector finds no match, so no entered score is
        // prefilled.
        AddRoundActivity.buildRows(outer.activity, box, null);
    }
}
