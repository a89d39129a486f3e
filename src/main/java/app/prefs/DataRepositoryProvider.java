package app.prefs;

import com.evsara.rummy.db.AppDatabase;

import app.data.dao.GameDao;
import app.data.dao.GamePlayerDao;
import app.data.dao.PlayerDao;
import app.data.dao.PlayerToDrawDao;
import app.data.dao.RoundDao;
import javax.inject.Provider;

/**
 * Builds a new DataRepository on every get(); no instance is cached here.
 */
public final class DataRepositoryProvider implements Provider {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<PlayerDao> playerDaoProvider;
    public final Provider<GameDao> tableDaoProvider;
    public final Provider<GamePlayerDao> roundDaoProvider;
    public final Provider<RoundDao> historyDaoProvider;
    public final Provider<PlayerToDrawDao> statsDaoProvider;
    public final Provider<PlayerDao> sharedPlayerDaoProvider;
    public final Provider<GameDao> sharedTableDaoProvider;
    public final Provider<PlayerToDrawDao> sharedStatsDaoProvider;
    public final Provider<GamePlayerDao> sharedRoundDaoProvider;
    public final Provider<RoundDao> sharedHistoryDaoProvider;
    public final Provider<AppDatabase> sharedDatabaseProvider;

    /**
     * Takes two providers per dependency. The first six feed the constructor and the last six
     * overwrite the same fields. The second group comes in a different order: player, table,
     * stats, round, history, then database.
     */
    public DataRepositoryProvider(Provider<AppDatabase> database, Provider<PlayerDao> playerDao, Provider<GameDao> tableDao, Provider<GamePlayerDao> roundDao, Provider<RoundDao> historyDao, Provider<PlayerToDrawDao> statsDao,
                                  Provider<PlayerDao> playerDao2, Provider<GameDao> tableDao2, Provider<PlayerToDrawDao> statsDao2, Provider<GamePlayerDao> roundDao2, Provider<RoundDao> historyDao2, Provider<AppDatabase> database2) {
        this.databaseProvider = database;
        this.playerDaoProvider = playerDao;
        this.tableDaoProvider = tableDao;
        this.roundDaoProvider = roundDao;
        this.historyDaoProvider = historyDao;
        this.statsDaoProvider = statsDao;
        this.sharedPlayerDaoProvider = playerDao2;
        this.sharedTableDaoProvider = tableDao2;
        this.sharedStatsDaoProvider = statsDao2;
        this.sharedRoundDaoProvider = roundDao2;
        this.sharedHistoryDaoProvider = historyDao2;
        this.sharedDatabaseProvider = database2;
    }

    @Override
    public Object get() {
        // Each provider is asked once per call, and the constructor's providers go first.
        AppDatabase appDatabase = this.databaseProvider.get();
        PlayerDao playerDao = this.playerDaoProvider.get();
        GameDao tableDao = this.tableDaoProvider.get();
        GamePlayerDao roundDao = this.roundDaoProvider.get();
        RoundDao historyDao = this.historyDaoProvider.get();
        PlayerToDrawDao statsDao = this.statsDaoProvider.get();
        DataRepository dataRepository = new DataRepository(appDatabase, playerDao, tableDao, roundDao, historyDao, statsDao);
        // Fields are injected again after construction
        dataRepository.playerDao = this.sharedPlayerDaoProvider.get();
        dataRepository.gameDao = this.sharedTableDaoProvider.get();
        dataRepository.playerToDrawDao = this.sharedStatsDaoProvider.get();
        dataRepository.gamePlayerDao = this.sharedRoundDaoProvider.get();
        dataRepository.roundDao = this.sharedHistoryDaoProvider.get();
        // The later assignment wins, so callers see the second group's instances.
        dataRepository.database = this.sharedDatabaseProvider.get();
        return dataRepository;
    }
}
