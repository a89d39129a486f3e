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

/**
 * Holds the database and DAOs. The fields are public and non-final because the provider replaces
 * them after construction.
 */
public class DataRepository {

    public PlayerDao playerDao;
    public GameDao tableDao;
    public GamePlayerDao roundDao;
    public RoundDao historyDao;
    public PlayerToDrawDao statsDao;

    public AppDatabase database;

    public DataRepository(AppDatabase database, PlayerDao playerDao, GameDao tableDao, GamePlayerDao roundDao, RoundDao historyDao, PlayerToDrawDao statsDao){
        this.database = database;
        this.playerDao = playerDao;
        this.tableDao = tableDao;
        this.roundDao = roundDao;
        this.historyDao = historyDao;
        this.statsDao = statsDao;
    }

    /**
     * Returns LiveData, so callers observe the scores for this id rather than reading them once.
     */
    public LiveData<List<PlayerScore>> observePlayers(long historyId){
        return historyDao.observePlayerScores(historyId);
    }

    public LiveData<Game> observeTable(long historyId){
        return tableDao.observeGame(historyId);
    }
}
