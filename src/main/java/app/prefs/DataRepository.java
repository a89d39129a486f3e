/*
 * Holds the app database and five DAOs, and exposes two LiveData streams: one for a game's player
 * scores and one for the game itself. Each stream comes from passing the game id straight to the
 * matching DAO. The fields are public and non-final, so code outside the class can read or replace
 * any of them after construction.
 */
package app.prefs;

import androidx.lifecycle.LiveData;

import app.data.dao.GameDao;
import app.data.dao.GamePlayerDao;
import app.data.dao.PlayerDao;
import app.data.dao.PlayerToDrawDao;
import app.data.dao.RoundDao;
import model.Game;
import model.PlayerScore;

import com.evsara.rummy.db.AppDatabase;

import java.util.List;

public class DataRepository {

    /**
     * These fields stay mutable because DataRepositoryProvider assigns each of them a second time
     * after the constructor has run.
     */
    public PlayerDao playerDao;
    public GameDao gameDao;
    public GamePlayerDao gamePlayerDao;
    public RoundDao roundDao;
    public PlayerToDrawDao playerToDrawDao;

    public AppDatabase database;

    public DataRepository(AppDatabase database, PlayerDao playerDao, GameDao gameDao, GamePlayerDao gamePlayerDao, RoundDao roundDao, PlayerToDrawDao playerToDrawDao){
        this.database = database;
        this.playerDao = playerDao;
        this.gameDao = gameDao;
        this.gamePlayerDao = gamePlayerDao;
        this.roundDao = roundDao;
        this.playerToDrawDao = playerToDrawDao;
    }

    public LiveData<List<PlayerScore>> observePlayerScores(long gameId){
        return roundDao.observePlayerScores(gameId);
    }

    public LiveData<Game> observeGame(long gameId){
        return gameDao.observeGame(gameId);
    }
}
