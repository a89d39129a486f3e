package app.data.dao;

import androidx.lifecycle.LiveData;

import model.GamePlayerEntity;

public interface GamePlayerDao {

    long insert(GamePlayerEntity player);

    LiveData<GamePlayerEntity> observePlayer(long gameId, long playerId);

    void deleteAll();

    int countByGame(long gameId);
}
