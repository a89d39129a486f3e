/*
 * Declares player operations: observe all, observe by game, insert one, delete by ids.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import model.Player;

import java.util.List;

public interface PlayerDao {
    LiveData<List<Player>> observeAll();

    void deleteByIds(List<Long> idList);

    long insertPlayer(Player p);

    LiveData<List<Player>> observeByGameId(long gameId);
}
