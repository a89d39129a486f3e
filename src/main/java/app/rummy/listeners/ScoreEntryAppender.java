/*
 * Appends a zero-score PlayerScore for each GamePlayer to the list it was built with;
 * AddRoundLoadTask uses it to seed missing scores.
 */
package app.rummy.listeners;

import java.util.List;
import java.util.function.Consumer;

import model.GamePlayer;
import model.PlayerScore;

public final class ScoreEntryAppender implements Consumer {
    public final List list;

    public ScoreEntryAppender(List list) {
        this.list = list;
    }

    @Override
    public void accept(Object o) {
        List sink = list;
        GamePlayer player = (GamePlayer) o;
        sink.add(new PlayerScore(player.gamePlayerId, player.playerName, 0));
    }
}
