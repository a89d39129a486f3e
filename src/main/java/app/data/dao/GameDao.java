/*
 * Declares game storage operations: one-shot and observable reads of a game, its details or all
 * games, plus insert and deletes.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.Game;
import model.GameWithDetails;

public interface GameDao {

    LiveData<GameWithDetails> observeGameDetails(long gameId);

    long insert(Game game);

    GameWithDetails getGameDetails(long gameId);

    LiveData<Game> observeGame(long gameId);

    LiveData<List<Game>> observeAll();

    void deleteByIds(List<Long> ids);

    void deleteAll();
}
