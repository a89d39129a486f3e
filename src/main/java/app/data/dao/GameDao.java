package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.GameEntity;
import model.GameWithDetails;

public interface GameDao {

    /**
     * Re-emits when the game, its players or its rounds change.
     */
    LiveData<GameWithDetails> observeGameDetails(long gameId);

    long insert(GameEntity game);

    GameWithDetails getGameDetails(long gameId);

    LiveData<GameEntity> observeGame(long gameId);

    LiveData<List<GameEntity>> observeAll();

    void deleteByIds(List<Long> ids);

    void deleteAll();
}
