/*
 * Declares player storage operations: insert, observe one player of a game, delete all, and count
 * by game.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import model.GamePlayer;

public interface GamePlayerDao {

    long insert(GamePlayer player);

    LiveData<GamePlayer> observePlayer(long gameId, long playerId);

    void deleteAll();

    int countByGame(long gameId);
}
