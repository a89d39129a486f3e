/*
 * Builds a DataRepository on demand as a javax.inject Provider fed by twelve providers. get()
 * first pulls a database and five DAOs from the first group and passes them to the constructor. It
 * then pulls from the second group and assigns every public field again, so the returned
 * repository holds the second group's objects. Each call to get() builds a new repository and
 * calls get() once on every one of the twelve providers.
 */
package app.prefs;

import com.evsara.rummy.db.AppDatabase;

import app.data.dao.GameDao;
import app.data.dao.GamePlayerDao;
import app.data.dao.PlayerDao;
import app.data.dao.PlayerToDrawDao;
import app.data.dao.RoundDao;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * DataRepository.
 */
public final class DataRepositoryProvider implements Provider {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<PlayerDao> playerDaoProvider;
    public final Provider<GameDao> gameDaoProvider;
    public final Provider<GamePlayerDao> gamePlayerDaoProvider;
    public final Provider<RoundDao> roundDaoProvider;
    public final Provider<PlayerToDrawDao> playerToDrawDaoProvider;
    /**
     * The shared fields form the second group; their values are what the returned repository keeps
     * in its fields.
     */
    public final Provider<PlayerDao> sharedPlayerDaoProvider;
    public final Provider<GameDao> sharedGameDaoProvider;
    public final Provider<PlayerToDrawDao> sharedPlayerToDrawDaoProvider;
    public final Provider<GamePlayerDao> sharedGamePlayerDaoProvider;
    public final Provider<RoundDao> sharedRoundDaoProvider;
    public final Provider<AppDatabase> sharedDatabaseProvider;

    /**
     * Takes two providers per dependency. The first six feed the constructor and the last six
     * overwrite the same fields. The second group comes in a different order: player, game,
     * player-to-draw, game-player, round, then database.
     */
    public DataRepositoryProvider(Provider<AppDatabase> database, Provider<PlayerDao> playerDao, Provider<GameDao> gameDao, Provider<GamePlayerDao> gamePlayerDao, Provider<RoundDao> roundDao, Provider<PlayerToDrawDao> playerToDrawDao,
                                  Provider<PlayerDao> playerDao2, Provider<GameDao> gameDao2, Provider<PlayerToDrawDao> playerToDrawDao2, Provider<GamePlayerDao> gamePlayerDao2, Provider<RoundDao> roundDao2, Provider<AppDatabase> database2) {
        this.databaseProvider = database;
        this.playerDaoProvider = playerDao;
        this.gameDaoProvider = gameDao;
        this.gamePlayerDaoProvider = gamePlayerDao;
        this.roundDaoProvider = roundDao;
        this.playerToDrawDaoProvider = playerToDrawDao;
        this.sharedPlayerDaoProvider = playerDao2;
        this.sharedGameDaoProvider = gameDao2;
        this.sharedPlayerToDrawDaoProvider = playerToDrawDao2;
        this.sharedGamePlayerDaoProvider = gamePlayerDao2;
        this.sharedRoundDaoProvider = roundDao2;
        this.sharedDatabaseProvider = database2;
    }

    @Override
    public Object get() {
        // The first group is resolved here only to satisfy the constructor; if a second-group
        // provider returns a different instance, the constructor's value is replaced and no longer
        // referenced by the repository.
        AppDatabase appDatabase = this.databaseProvider.get();
        PlayerDao playerDao = this.playerDaoProvider.get();
        GameDao gameDao = this.gameDaoProvider.get();
        GamePlayerDao gamePlayerDao = this.gamePlayerDaoProvider.get();
        RoundDao roundDao = this.roundDaoProvider.get();
        PlayerToDrawDao playerToDrawDao = this.playerToDrawDaoProvider.get();
        DataRepository dataRepository = new DataRepository(appDatabase, playerDao, gameDao, gamePlayerDao, roundDao, playerToDrawDao);
        // Fields are injected again after construction
        dataRepository.playerDao = this.sharedPlayerDaoProvider.get();
        dataRepository.gameDao = this.sharedGameDaoProvider.get();
        dataRepository.playerToDrawDao = this.sharedPlayerToDrawDaoProvider.get();
        dataRepository.gamePlayerDao = this.sharedGamePlayerDaoProvider.get();
        dataRepository.roundDao = this.sharedRoundDaoProvider.get();
        dataRepository.database = this.sharedDatabaseProvider.get();
        // The result carries the constructor's references only where the second-group provider
        // returned the same instance.
        return dataRepository;
    }
}
