/*
 * Exercises AppDatabase directly. One test writes a short game through the DAOs on the worker and
 * reads the totals back. The other builds a version-1 database file by hand and then lets
 * AppDatabase.getInstance open it, so the migrations must carry the old rows into the current
 * schema. Both tests take the singleton and the database path from the application context.
 */
package com.evsara.rummy.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evsara.rummy.RummyTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import model.Game;
import model.GamePlayer;
import model.PlayerScore;
import model.Round;

public class AppDatabaseTest extends RummyTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void totalsLeaveOutTheOutRow() throws Exception {
        AppDatabase db = AppDatabase.getInstance(context);
        List<PlayerScore> scores = onWorker(() -> {
            long gameId = db.gameDao().insert(new Game("Friday", new Date(), 101, 20, 40, 80, false));
            long ann = db.gamePlayerDao().insert(new GamePlayer(gameId, 1, "Ann"));
            long bob = db.gamePlayerDao().insert(new GamePlayer(gameId, 2, "Bob"));
            db.roundDao().insertAll(Arrays.asList(new Round(gameId, ann, 10, 1, false), new Round(gameId, bob, 20, 1, false)));
            db.roundDao().insertAll(Arrays.asList(new Round(gameId, ann, 5, 2, false), new Round(gameId, bob, -9999, 2, false)));
            assertEquals(2, db.roundDao().getMaxRoundNumber(gameId));
            assertEquals(Collections.singletonList(bob), db.roundDao().getUnscoredPlayerIds(gameId));
            return db.roundDao().getPlayerScores(gameId);
        });
        assertEquals(2, scores.size());
        assertEquals("Ann", scores.get(0).playerName);
        assertEquals(15, scores.get(0).score);
        assertEquals("Bob", scores.get(1).playerName);
        assertEquals(20, scores.get(1).score);
    }

    @Test
    public void versionOneMigratesToSix() throws Exception {
        // The file must carry the name AppDatabase opens. Its tables have no column for a round's
        // edited flag or the game's last boolean, and there is no table for who draws.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("rummy_database"), null);
        old.execSQL("CREATE TABLE `player_table` (`playerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        old.execSQL("CREATE TABLE `game_table` (`gameId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `date` INTEGER, `maxScore` INTEGER NOT NULL, `openCount` INTEGER NOT NULL, `middleCount` INTEGER NOT NULL, `fullCount` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `game_player_table` (`gamePlayerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `playerName` TEXT, FOREIGN KEY(`gameId`) REFERENCES `game_table`(`gameId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE TABLE `round_table` (`roundId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `gamePlayerId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `roundNumber` INTEGER NOT NULL, `reEntered` INTEGER NOT NULL, FOREIGN KEY(`gameId`) REFERENCES `game_table`(`gameId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`gamePlayerId`) REFERENCES `game_player_table`(`gamePlayerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("INSERT INTO game_table VALUES (1, 'Old game', 0, 201, 25, 50, 80)");
        old.execSQL("INSERT INTO game_player_table VALUES (1, 1, 1, 'Ann')");
        old.execSQL("INSERT INTO round_table VALUES (1, 1, 1, 30, 1, 0)");
        // Room compares this version with its own on opening and runs every migration from 1
        // onwards.
        old.setVersion(1);
        old.close();

        // After opening, Ann's old 30, the limit of 201 and the absence of any drawer row for game
        // 1 must all hold.
        AppDatabase db = AppDatabase.getInstance(context);
        List<PlayerScore> scores = onWorker(() -> db.roundDao().getPlayerScores(1));
        assertEquals(30, scores.get(0).score);
        assertEquals(201, onWorker(() -> db.gameDao().getGameDetails(1)).game.maxScore);
        assertEquals(null, onWorker(() -> db.playerToDrawDao().getByGameId(1)));
    }
}
