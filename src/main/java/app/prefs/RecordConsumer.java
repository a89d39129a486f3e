/*
 * Adds a player to a game when given a Player. It inserts a GamePlayer row that links the game id
 * to the player's id and name. Then, for a non-zero score, it inserts a Round under the new row id
 * with the given round index.
 */
package app.prefs;

import model.GamePlayer;
import model.Player;
import model.Round;

import java.util.function.Consumer;

public final class RecordConsumer implements Consumer {
    public final DataRepository repository;
    public final long gameId;
    public final int score;
    public final int roundIndex;

    public RecordConsumer(DataRepository dataRepository, long gameId, int score, int roundIndex) {
        this.repository = dataRepository;
        this.gameId = gameId;
        this.score = score;
        this.roundIndex = roundIndex;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Player player = (Player) obj;
        GamePlayer gamePlayer = new GamePlayer(gameId, player.playerId, player.name);
        // The id returned by this insert becomes the round's player reference below.
        long gamePlayerId = repository.gamePlayerDao.insert(gamePlayer);
        // Only a non-zero score produces a round entry
        if (score != 0) {
            Round round = new Round(gameId, gamePlayerId, score, roundIndex, false);
            repository.roundDao.insertRound(round);
        }
    }
}
