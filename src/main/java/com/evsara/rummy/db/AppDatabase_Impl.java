/*
 * Concrete Room database behind AppDatabase: it builds the SQLite open helper, defines the
 * version-6 schema and creates each DAO on first request. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured SQLite factory. That delegate creates all tables on a fresh
 * install, enables foreign keys and starts change tracking on open, and compares every table
 * against the expected layout. The invalidation tracker watches the same five tables, and
 * clearAllTables empties them in one transaction before compacting the file. DAO getters pass this
 * object to each DAO and cache the result in volatile fields.
 */
package com.evsara.rummy.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import app.data.dao.GameDao;
import app.data.dao.GameDaoImpl;
import app.data.dao.GamePlayerDao;
import app.data.dao.GamePlayerDaoImpl;
import app.data.dao.PlayerDao;
import app.data.dao.PlayerDaoImpl;
import app.data.dao.PlayerToDrawDao;
import app.data.dao.PlayerToDrawDaoImpl;
import app.data.dao.RoundDao;
import app.data.dao.RoundDaoImpl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Each DAO field starts null and is filled once by its getter under this object's lock; volatile
   * lets the unlocked fast path see a finished object.
   */
  public volatile  PlayerDao playerDaoInstance;

  public volatile  GameDao gameDaoInstance;

  public volatile  GamePlayerDao gamePlayerDaoInstance;

  public volatile  RoundDao roundDaoInstance;

  public volatile  PlayerToDrawDao playerToDrawDaoInstance;

  public static final int DEFAULT_INDEX = 0;

  public AppDatabase_Impl() {
  }

  /**
   * Builds the delegate holding the schema SQL and checks, then asks the configured factory for a
   * helper whose callback is that delegate, so creation, upgrade and open all run through it.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final AppDatabase_Impl _this = this;
    // Version 6 must equal the target of the last migration in AppDatabase; the first hash string
    // must be the one written into room_master_table during creation, because the helper compares
    // the stored value with it when opening.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `player_table` (`playerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_table` (`gameId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `date` INTEGER, `maxScore` INTEGER NOT NULL, `openCount` INTEGER NOT NULL, `middleCount` INTEGER NOT NULL, `fullCount` INTEGER NOT NULL, `reEntryPlusOne` INTEGER NOT NULL)");
        // ON DELETE CASCADE removes a game's game_player rows when the game is deleted, but only
        // while foreign keys are switched on, as onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_player_table` (`gamePlayerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `playerName` TEXT, FOREIGN KEY(`gameId`) REFERENCES `game_table`(`gameId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_game_player_table_gameId` ON `game_player_table` (`gameId`)");
        // Rounds reference both the game and the game player, so deleting either one removes the
        // matching rounds by cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `round_table` (`roundId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `gamePlayerId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `roundNumber` INTEGER NOT NULL, `reEntered` INTEGER NOT NULL, `isEdited` INTEGER NOT NULL, `scoreType` INTEGER NOT NULL, FOREIGN KEY(`gameId`) REFERENCES `game_table`(`gameId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`gamePlayerId`) REFERENCES `game_player_table`(`gamePlayerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_table_gameId` ON `round_table` (`gameId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_round_table_gamePlayerId` ON `round_table` (`gamePlayerId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `player_to_draw` (`gameId` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `prevPlayerId` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // Row 42 of this bookkeeping table stores the identity hash that later opens compare
        // against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5434cca197aae7876537b925b40f9e5e')");
      }

      // Drops the five entity tables but leaves room_master_table in place.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `player_table`");
        db.execSQL("DROP TABLE IF EXISTS `game_table`");
        db.execSQL("DROP TABLE IF EXISTS `game_player_table`");
        db.execSQL("DROP TABLE IF EXISTS `round_table`");
        db.execSQL("DROP TABLE IF EXISTS `player_to_draw`");
        if (_this.mCallbacks != null) {
          for (int _i = 0, _size = _this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (_this.mCallbacks != null) {
          for (int _i = 0, _size = _this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_this.mCallbacks.get(_i));
          }
        }
      }

      // Foreign key enforcement in SQLite is off by default and applies per connection, so it is
      // switched on at every open before any callback sees the database; the tracker is
      // initialised on the same connection so later writes can be observed.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        _this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        _this.internalInitInvalidationTracker(db);
        if (_this.mCallbacks != null) {
          for (int _i = 0, _size = _this.mCallbacks.size(); _i < _size; _i++) {
            _this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Runs after every migration, though this schema declares no FTS tables (the shadow-table
        // map in createInvalidationTracker() is empty).
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the tables one by one in a fixed order and returns at the first mismatch, so a
      // failure names only that table with its expected and found layouts; success is returned
      // only when all five match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, NOT NULL flag and position in the primary key,
        // 0 meaning not part of it; here playerId is the sole key column at position 1 and name
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsPlayerTable = new HashMap<String, TableInfo.Column>(2);
        _columnsPlayerTable.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerTable = new TableInfo("player_table", _columnsPlayerTable, _foreignKeysPlayerTable, _indicesPlayerTable);
        // TableInfo.read inspects the table as it exists in the file, so a missing column, a wrong
        // type or differing nullability makes the two objects unequal.
        final TableInfo _existingPlayerTable = TableInfo.read(db, "player_table");
        if (!_infoPlayerTable.equals(_existingPlayerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "player_table(com.evsara.rummy.model.Player).\n"
                  + " Expected:\n" + _infoPlayerTable + "\n"
                  + " Found:\n" + _existingPlayerTable);
        }
        // game_table columns include reEntryPlusOne from MIGRATION_3_4; only name and date may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsGameTable = new HashMap<String, TableInfo.Column>(8);
        _columnsGameTable.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("maxScore", new TableInfo.Column("maxScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("openCount", new TableInfo.Column("openCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("middleCount", new TableInfo.Column("middleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("fullCount", new TableInfo.Column("fullCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("reEntryPlusOne", new TableInfo.Column("reEntryPlusOne", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameTable = new TableInfo("game_table", _columnsGameTable, _foreignKeysGameTable, _indicesGameTable);
        final TableInfo _existingGameTable = TableInfo.read(db, "game_table");
        if (!_infoGameTable.equals(_existingGameTable)) {
          return new RoomOpenHelper.ValidationResult(false, "game_table(com.evsara.rummy.model.Game).\n"
                  + " Expected:\n" + _infoGameTable + "\n"
                  + " Found:\n" + _existingGameTable);
        }
        final HashMap<String, TableInfo.Column> _columnsGamePlayerTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGamePlayerTable.put("gamePlayerId", new TableInfo.Column("gamePlayerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePlayerTable.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePlayerTable.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePlayerTable.put("playerName", new TableInfo.Column("playerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamePlayerTable = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key arguments are referenced table, delete action, update action, local columns
        // and referenced columns, matching the CASCADE and NO ACTION clauses in the CREATE
        // statement.
        _foreignKeysGamePlayerTable.add(new TableInfo.ForeignKey("game_table", "CASCADE", "NO ACTION", Arrays.asList("gameId"), Arrays.asList("gameId")));
        final HashSet<TableInfo.Index> _indicesGamePlayerTable = new HashSet<TableInfo.Index>(1);
        // Expected to be non-unique and ascending on gameId, the same index that both
        // MIGRATION_2_3 and createAllTables create.
        _indicesGamePlayerTable.add(new TableInfo.Index("index_game_player_table_gameId", false, Arrays.asList("gameId"), Arrays.asList("ASC")));
        final TableInfo _infoGamePlayerTable = new TableInfo("game_player_table", _columnsGamePlayerTable, _foreignKeysGamePlayerTable, _indicesGamePlayerTable);
        final TableInfo _existingGamePlayerTable = TableInfo.read(db, "game_player_table");
        if (!_infoGamePlayerTable.equals(_existingGamePlayerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "game_player_table(com.evsara.rummy.model.GamePlayer).\n"
                  + " Expected:\n" + _infoGamePlayerTable + "\n"
                  + " Found:\n" + _existingGamePlayerTable);
        }
        // Eight columns, including isEdited from MIGRATION_1_2 and scoreType from MIGRATION_4_5,
        // both required to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRoundTable = new HashMap<String, TableInfo.Column>(8);
        _columnsRoundTable.put("roundId", new TableInfo.Column("roundId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("gamePlayerId", new TableInfo.Column("gamePlayerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("roundNumber", new TableInfo.Column("roundNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("reEntered", new TableInfo.Column("reEntered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTable.put("scoreType", new TableInfo.Column("scoreType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoundTable = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRoundTable.add(new TableInfo.ForeignKey("game_table", "CASCADE", "NO ACTION", Arrays.asList("gameId"), Arrays.asList("gameId")));
        _foreignKeysRoundTable.add(new TableInfo.ForeignKey("game_player_table", "CASCADE", "NO ACTION", Arrays.asList("gamePlayerId"), Arrays.asList("gamePlayerId")));
        final HashSet<TableInfo.Index> _indicesRoundTable = new HashSet<TableInfo.Index>(2);
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_gameId", false, Arrays.asList("gameId"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_gamePlayerId", false, Arrays.asList("gamePlayerId"), Arrays.asList("ASC")));
        final TableInfo _infoRoundTable = new TableInfo("round_table", _columnsRoundTable, _foreignKeysRoundTable, _indicesRoundTable);
        final TableInfo _existingRoundTable = TableInfo.read(db, "round_table");
        if (!_infoRoundTable.equals(_existingRoundTable)) {
          return new RoomOpenHelper.ValidationResult(false, "round_table(com.evsara.rummy.model.Round).\n"
                  + " Expected:\n" + _infoRoundTable + "\n"
                  + " Found:\n" + _existingRoundTable);
        }
        // player_to_draw is expected to have gameId as its only key column and no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsPlayerToDraw = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayerToDraw.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerToDraw.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerToDraw.put("prevPlayerId", new TableInfo.Column("prevPlayerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerToDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerToDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerToDraw = new TableInfo("player_to_draw", _columnsPlayerToDraw, _foreignKeysPlayerToDraw, _indicesPlayerToDraw);
        final TableInfo _existingPlayerToDraw = TableInfo.read(db, "player_to_draw");
        if (!_infoPlayerToDraw.equals(_existingPlayerToDraw)) {
          return new RoomOpenHelper.ValidationResult(false, "player_to_draw(com.evsara.rummy.model.PlayerToDraw).\n"
                  + " Expected:\n" + _infoPlayerToDraw + "\n"
                  + " Found:\n" + _existingPlayerToDraw);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5434cca197aae7876537b925b40f9e5e", "7fff4ba4af6d33de831f730ab14d1bc5");
    // The configuration must carry a context; without one the helper cannot be built and an
    // IllegalArgumentException is thrown instead.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The factory decides the SQLite implementation; the RoomOpenHelper passed as callback
    // receives its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose writes notify observers; a table left out here would change without
   * any observer being told. The empty maps mean no full-text shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "player_table","game_table","game_player_table","round_table","player_to_draw");
  }

  /**
   * Must run off the main thread, since assertNotMainThread throws there. All deletes share one
   * transaction, so if a statement throws, endTransaction runs without setTransactionSuccessful
   * and rolls every table back.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the delete order here, such as game_table
      // before the rows that point at it, cannot fail midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `player_table`");
      _db.execSQL("DELETE FROM `game_table`");
      _db.execSQL("DELETE FROM `game_player_table`");
      _db.execSQL("DELETE FROM `round_table`");
      _db.execSQL("DELETE FROM `player_to_draw`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction closes, whether or not it succeeded; a full checkpoint copies
      // the write-ahead log into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is only issued when inTransaction() returns false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO to the type converters it needs; every list is empty, so none are required.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayerDao.class, Collections.emptyList());
    _typeConvertersMap.put(GameDao.class, Collections.emptyList());
    _typeConvertersMap.put(GamePlayerDao.class, Collections.emptyList());
    _typeConvertersMap.put(RoundDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlayerToDrawDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * No automatic migrations are declared, so both this set and the list below are empty and
   * upgrades rely solely on the migrations added in AppDatabase.getInstance.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Returns the cached DAO without locking once set; otherwise it locks this object and checks
   * again, so concurrent first calls share one GameDaoImpl bound to this database.
   */
  @Override
  public GameDao gameDao() {
    if (gameDaoInstance != null) {
      return gameDaoInstance;
    } else {
      synchronized(this) {
        if(gameDaoInstance == null) {
          gameDaoInstance = new GameDaoImpl(this);
        }
        return gameDaoInstance;
      }
    }
  }

  /**
   * Same lazy creation as gameDao, for the game player DAO.
   */
  @Override
  public GamePlayerDao gamePlayerDao() {
    if (gamePlayerDaoInstance != null) {
      return gamePlayerDaoInstance;
    } else {
      synchronized(this) {
        if(gamePlayerDaoInstance == null) {
          gamePlayerDaoInstance = new GamePlayerDaoImpl(this);
        }
        return gamePlayerDaoInstance;
      }
    }
  }

  /**
   * Lazily created like the other DAOs; the lock is this database object, shared by all five
   * getters.
   */
  @Override
  public PlayerDao playerDao() {
    if (playerDaoInstance != null) {
      return playerDaoInstance;
    } else {
      synchronized(this) {
        if(playerDaoInstance == null) {
          playerDaoInstance = new PlayerDaoImpl(this);
        }
        return playerDaoInstance;
      }
    }
  }

  /**
   * One PlayerToDrawDaoImpl per database, created on the first call under the shared lock.
   */
  @Override
  public PlayerToDrawDao playerToDrawDao() {
    if (playerToDrawDaoInstance != null) {
      return playerToDrawDaoInstance;
    } else {
      synchronized(this) {
        if(playerToDrawDaoInstance == null) {
          playerToDrawDaoInstance = new PlayerToDrawDaoImpl(this);
        }
        return playerToDrawDaoInstance;
      }
    }
  }

  /**
   * Last of the lazily built DAOs; after the first call every later call returns the same
   * RoundDaoImpl.
   */
  @Override
  public RoundDao roundDao() {
    if (roundDaoInstance != null) {
      return roundDaoInstance;
    } else {
      synchronized(this) {
        if(roundDaoInstance == null) {
          roundDaoInstance = new RoundDaoImpl(this);
        }
        return roundDaoInstance;
      }
    }
  }
}
