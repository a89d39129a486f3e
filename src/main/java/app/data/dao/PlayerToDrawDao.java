/*
 * Declares writing a PlayerToDraw row and reading it by gameId.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import model.PlayerToDraw;

public interface PlayerToDrawDao {
    long insertPlayerToDraw(PlayerToDraw p);

    LiveData<PlayerToDraw> observeByGameId(long gameId);

    PlayerToDraw getByGameId(long gameId);
}
