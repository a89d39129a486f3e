/*
 * Rebuilds AddRoundActivity's rows from the players' totals and the submitted round scores, then
 * keeps those scores on the activity.
 */
package app.rummy.listeners;

import com.evsara.rummy.activity.addround.AddRoundActivity;

import java.util.List;

public final class AddRoundSaveTask implements Runnable {

    public final AddRoundActivity.RoundObserver outer;
    public final List players;
    public final List scores;

    public AddRoundSaveTask(AddRoundActivity.RoundObserver outer, List players, List scores) {
        this.outer = outer;
        this.players = players;
        this.scores = scores;
    }

    @Override
    public void run() {
        List submitted = scores;
        AddRoundActivity.buildRows(outer.activity, players, submitted);
        // The same list reference is stored, so later changes to it also show through savedScores.
        outer.activity.savedScores = submitted;
    }
}
