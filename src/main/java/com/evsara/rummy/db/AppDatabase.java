/*
 * Declares the Room database for the app's player, game, game-player, round and player_to_draw
 * tables and hands out one shared instance of it. getInstance builds the database lazily under a
 * lock and registers the five migrations, so a file at any version from 1 to 5 is upgraded step by
 * step to version 6. Each DAO getter is left abstract for the concrete subclass to supply.
 */
package com.evsara.rummy.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.data.dao.GameDao;
import app.data.dao.GamePlayerDao;
import app.data.dao.PlayerDao;
import app.data.dao.PlayerToDrawDao;
import app.data.dao.RoundDao;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract GameDao gameDao();

    public abstract GamePlayerDao gamePlayerDao();

    public abstract PlayerDao playerDao();

    public abstract PlayerToDrawDao playerToDrawDao();

    public abstract RoundDao roundDao();

    /**
     * Written once under the lock and read without it; volatile makes the fully built database
     * visible to threads that skip the synchronized block.
     */
    public static volatile AppDatabase instance;
    public static final Object lock = new Object();

    /**
     * The one database of the app, built on first use with every migration to version 6.
     */
    public static AppDatabase getInstance(Context context) {
        // Double-checked: the outer test avoids locking once the database exists, and the inner
        // one stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // The application context is used so the database does not keep the caller's
                    // own context alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "rummy_database")
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Existing rows need a value for the new NOT NULL column, so DEFAULT 0 fills them in.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE round_table ADD COLUMN isEdited INTEGER DEFAULT 0 NOT NULL;");
        }
    };

    /**
     * These index names must match the ones expected by schema validation, or opening an upgraded
     * database fails.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_game_player_table_gameId` ON `game_player_table` (`gameId`)");
            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_round_table_gameId` ON `round_table` (`gameId`)");
            database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_round_table_gamePlayerId` ON `round_table` (`gamePlayerId`)");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `game_table` ADD COLUMN `reEntryPlusOne` INTEGER DEFAULT 0 NOT NULL;");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `round_table` ADD COLUMN `scoreType` INTEGER DEFAULT 0 NOT NULL;");
        }
    };

    /**
     * One row per game, keyed by gameId; with no foreign key, rows are not removed when their game
     * is deleted.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `player_to_draw` (" +
                    "`gameId` INTEGER NOT NULL, " +
                    "`playerId` INTEGER NOT NULL, " +
                    "`prevPlayerId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`gameId`));");
        }
    };
}
