/*
 * Implements GameDao on a Room database by mapping Game rows to and from SQL by hand. Writes go
 * through an insertion adapter, a shared delete statement or a statement compiled per call, each
 * inside a transaction. Detail reads run in two passes: the matching game rows supply keys for two
 * LongSparseArray maps, fetchGamePlayers and fetchRounds fill those maps with one IN query per
 * chunk of up to 999 keys, and the first row is then combined with its lists into a
 * GameWithDetails. Observable reads hand a Callable to the invalidation tracker, which reruns it
 * when any listed table changes.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import model.Game;
import model.GamePlayer;
import model.GameWithDetails;
import model.Round;

public final class GameDaoImpl implements GameDao {
    /**
     * Database behind every statement, query and transaction here; the anonymous classes below
     * reach it through GameDaoImpl.this.
     */
    public final RoomDatabase __db;
    /**
     * Turns a Game into a bound INSERT; insert is its only user in this class.
     */
    public final EntityInsertionAdapter<Game> __insertionAdapterOfGameEntity;
    /**
     * One DELETE statement reused across deleteAll calls; each call must acquire it and release it
     * again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public GameDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<Game>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Game entity) {
                // Bind indices 1 to 8 follow the column list in createQuery, so adding or
                // reordering a column means changing both together.
                statement.bindLong(1, entity.gameId);
                // A null name is stored as SQL NULL, and the reads turn NULL back into a null
                // name.
                if (entity.name == null) statement.bindNull(2);
                else statement.bindString(2, entity.name);
                Date rawDate = entity.date;
                // The date is stored as milliseconds since the epoch from Date.getTime, and a
                // missing date becomes NULL rather than 0.
                Long timestamp = rawDate == null ? null : rawDate.getTime();
                if (timestamp == null) statement.bindNull(3);
                else statement.bindLong(3, timestamp);
                statement.bindLong(4, entity.maxScore);
                statement.bindLong(5, entity.openCount);
                statement.bindLong(6, entity.middleCount);
                statement.bindLong(7, entity.fullCount);
                // The flag is stored as 1 or 0; every read below treats any non-zero value as
                // true.
                statement.bindLong(8, entity.reEntryPlusOne ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row with an existing gameId replace the old one
                // instead of failing, and nullif(?, 0) sends a gameId of 0 to the table as NULL.
                return "INSERT OR REPLACE INTO `game_table` (`gameId`,`name`,`date`,`maxScore`,`openCount`,`middleCount`,`fullCount`,`reEntryPlusOne`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE  FROM game_table";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room's guard that this blocking write is not run from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            // Deletes every row of game_table; the affected-row count it returns is dropped.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(stmt);
            throw e;
        }
        // Reached only on success, where the transaction commits because setTransactionSuccessful
        // ran.
        this.__db.endTransaction();
        // Hand the shared statement back so it can be reused
        this.__preparedStmtOfDeleteAll.release(stmt);
    }

    @Override
    public LiveData<GameWithDetails> observeGameDetails(long gameId) {
        // Acquired and bound once; each rerun of call() reads with this same query and gameId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM game_table WHERE gameId = ?", 1);
        query.bindLong(1, gameId);
        // Watching game_player_table and round_table as well as game_table makes a change to a
        // player or round push a fresh GameWithDetails; the true argument marks the read as
        // transactional.
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "game_player_table", "round_table", "game_table" }, true, new Callable<GameWithDetails>() {
            @Override
            public GameWithDetails call() {
                RoomDatabase db = GameDaoImpl.this.__db;
                // The parent row and both child lists are read within one transaction, marked
                // successful only after every read has finished.
                db.beginTransaction();
                try {
                    GameWithDetails details;
                    Cursor cursor = DBUtil.query(GameDaoImpl.this.__db, query, true, null);
                    try {
                        // A missing column throws here, before any row is read, rather than
                        // yielding wrong values later.
                        int gameIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
                        int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int maxScoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "maxScore");
                        int openCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "openCount");
                        int middleCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "middleCount");
                        int fullCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fullCount");
                        int reEntryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "reEntryPlusOne");
                        // Maps from gameId to the list that the fetch helpers fill; 10 is only an
                        // initial capacity.
                        LongSparseArray<ArrayList<GamePlayer>> playersMap = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<Round>> roundsMap = new LongSparseArray<>(10);
                        // First pass: each non-null gameId gets one empty list in each map, and a
                        // repeated gameId keeps the list already there.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(gameIdIdx)) {
                                long key = cursor.getLong(gameIdIdx);
                                if (playersMap.get(key) == null) playersMap.put(key, new ArrayList());
                            }
                            if (!cursor.isNull(gameIdIdx)) {
                                long key = cursor.getLong(gameIdIdx);
                                if (roundsMap.get(key) == null) roundsMap.put(key, new ArrayList());
                            }
                        }
                        // Rewinds the cursor after the key pass so the rows can be read again once
                        // the child lists are filled.
                        cursor.moveToPosition(-1);
                        // Both fetches must run after the key pass and before any GameWithDetails
                        // is built, since they add to the very lists that end up in it.
                        GameDaoImpl.this.fetchGamePlayers(playersMap);
                        GameDaoImpl.this.fetchRounds(roundsMap);
                        // Only the first row becomes the result; with no matching row the value is
                        // null, not an empty GameWithDetails.
                        if (cursor.moveToFirst()) {
                            Game gameEntity = null;
                            // Game stays null only when every column of the row is NULL; a row
                            // with any value, even just a name, yields a Game.
                            if (!(cursor.isNull(gameIdIdx) && cursor.isNull(nameIdx) && cursor.isNull(dateIdx)
                                    && cursor.isNull(maxScoreIdx) && cursor.isNull(openCountIdx) && cursor.isNull(middleCountIdx)
                                    && cursor.isNull(fullCountIdx) && cursor.isNull(reEntryIdx))) {
                                long gameId = cursor.getLong(gameIdIdx);
                                String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                                Date date = Game.fromTimestamp(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                                gameEntity = new Game(gameId, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                        cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0);
                            }
                            ArrayList<GamePlayer> playersList = null;
                            // A NULL gameId or a key absent from the map falls back to a new empty
                            // list, so GameWithDetails never gets a null list.
                            if (!cursor.isNull(gameIdIdx)) playersList = playersMap.get(cursor.getLong(gameIdIdx));
                            if (playersList == null) playersList = new ArrayList<>();
                            ArrayList<Round> roundsList = null;
                            if (!cursor.isNull(gameIdIdx)) roundsList = roundsMap.get(cursor.getLong(gameIdIdx));
                            if (roundsList == null) roundsList = new ArrayList<>();
                            details = new GameWithDetails(gameEntity, playersList, roundsList);
                        } else {
                            details = null;
                        }
                        // Marked successful only after the result is built; an exception before
                        // this leaves the outer finally to end the transaction without success.
                        GameDaoImpl.this.__db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                    return details;
                } finally {
                    // Runs on every path, including the return above, so the transaction never
                    // stays open.
                    GameDaoImpl.this.__db.endTransaction();
                }
            }

            // The same bound query serves every re-run of `call()`, so `release()` on it is left to
            // `finalize` rather than done after each read.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public long insert(Game game) {
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            // insertAndReturnId gives the row id SQLite reports for the new row, which is what
            // insert returns.
            long rowId = this.__insertionAdapterOfGameEntity.insertAndReturnId(game);
            this.__db.setTransactionSuccessful();
            // The return value is computed before the finally, so endTransaction still runs and
            // commits after setTransactionSuccessful.
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public GameWithDetails getGameDetails(long gameId) {
        // This is the one-shot form of `observeGameDetails`, with the same two-pass assembly. The
        // query is used once, so `release()` runs in the inner finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM game_table WHERE gameId = ?", 1);
        query.bindLong(1, gameId);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            GameWithDetails details;
            Cursor cursor = DBUtil.query(this.__db, query, true, null);
            try {
                int gameIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
                int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int maxScoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "maxScore");
                int openCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "openCount");
                int middleCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "middleCount");
                int fullCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fullCount");
                int reEntryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "reEntryPlusOne");
                LongSparseArray<ArrayList<GamePlayer>> playersMap = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<Round>> roundsMap = new LongSparseArray<>(10);
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(gameIdIdx)) {
                        long key = cursor.getLong(gameIdIdx);
                        if (playersMap.get(key) == null) playersMap.put(key, new ArrayList());
                    }
                    if (!cursor.isNull(gameIdIdx)) {
                        long key = cursor.getLong(gameIdIdx);
                        if (roundsMap.get(key) == null) roundsMap.put(key, new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);
                this.fetchGamePlayers(playersMap);
                this.fetchRounds(roundsMap);
                if (cursor.moveToFirst()) {
                    Game gameEntity = null;
                    if (!(cursor.isNull(gameIdIdx) && cursor.isNull(nameIdx) && cursor.isNull(dateIdx)
                            && cursor.isNull(maxScoreIdx) && cursor.isNull(openCountIdx) && cursor.isNull(middleCountIdx)
                            && cursor.isNull(fullCountIdx) && cursor.isNull(reEntryIdx))) {
                        // Named gameId2 because a local named gameId would clash with the method
                        // parameter.
                        long gameId2 = cursor.getLong(gameIdIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        Date date = Game.fromTimestamp(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                        gameEntity = new Game(gameId2, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0);
                    }
                    ArrayList<GamePlayer> playersList = null;
                    if (!cursor.isNull(gameIdIdx)) playersList = playersMap.get(cursor.getLong(gameIdIdx));
                    if (playersList == null) playersList = new ArrayList<>();
                    ArrayList<Round> roundsList = null;
                    if (!cursor.isNull(gameIdIdx)) roundsList = roundsMap.get(cursor.getLong(gameIdIdx));
                    if (roundsList == null) roundsList = new ArrayList<>();
                    details = new GameWithDetails(gameEntity, playersList, roundsList);
                } else {
                    details = null;
                }
                this.__db.setTransactionSuccessful();
                // Returning here still runs both finally blocks: the cursor is closed and the
                // query released first, then the transaction ends.
                return details;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByIds(List<Long> ids) {
        this.__db.assertNotSuspendingTransaction();
        // The SQL text depends on ids.size(), so the statement is compiled on every call instead
        // of being shared like the deleteAll one; ids must not be null.
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM game_table WHERE gameId in (");
        // One placeholder per id, e.g. three ids give "IN (?,?,?)".
        StringUtil.appendPlaceholders(sb, ids.size());
        sb.append(")");
        SupportSQLiteStatement stmt = this.__db.compileStatement(sb.toString());
        int index = 1;
        for (Long id : ids) {
            // A null id is bound as NULL, which the IN test never matches, so it deletes nothing.
            if (id == null) stmt.bindNull(index);
            else stmt.bindLong(index, id);
            index++;
        }
        RoomDatabase db = this.__db;
        db.beginTransaction();
        try {
            // Runs after all ids are bound; rows matching none of them are left alone.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public LiveData<Game> observeGame(long gameId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM game_table WHERE gameId = ?", 1);
        query.bindLong(1, gameId);
        // Only game_table is watched and the false argument marks the read as non-transactional,
        // since no child tables are read.
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "game_table" }, false, new Callable<Game>() {
            @Override
            public Game call() {
                Game gameEntity = null;
                Cursor cursor = DBUtil.query(GameDaoImpl.this.__db, query, false, null);
                try {
                    int gameIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
                    int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int maxScoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "maxScore");
                    int openCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "openCount");
                    int middleCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "middleCount");
                    int fullCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fullCount");
                    int reEntryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "reEntryPlusOne");
                    // Takes the first row only, with no all-NULL check; when no row matches, the
                    // LiveData emits null.
                    if (cursor.moveToFirst()) {
                        long gameId = cursor.getLong(gameIdIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        Date date = Game.fromTimestamp(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                        gameEntity = new Game(gameId, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0);
                    }
                } finally {
                    cursor.close();
                }
                return gameEntity;
            }

            // Releases the query only when this Callable is finalized, as in observeGameDetails.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Game>> observeAll() {
        // No arguments to bind; games come newest first, and since SQLite sorts NULL lowest, rows
        // with no date come last.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM game_table ORDER BY date DESC", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "game_table" }, false, new Callable<List<Game>>() {
            @Override
            public List<Game> call() {
                List<Game> list;
                Cursor cursor = DBUtil.query(GameDaoImpl.this.__db, query, false, null);
                try {
                    int gameIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
                    int nameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int maxScoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "maxScore");
                    int openCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "openCount");
                    int middleCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "middleCount");
                    int fullCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fullCount");
                    int reEntryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "reEntryPlusOne");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long gameId = cursor.getLong(gameIdIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        Date date = Game.fromTimestamp(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                        list.add(new Game(gameId, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Fills each list in playersMap with the game_player_table rows whose gameId equals its key;
     * lists for games with no players stay empty, and an empty map does nothing.
     */
    public final void fetchGamePlayers(LongSparseArray<ArrayList<GamePlayer>> playersMap) {
        if (playersMap.size() == 0) return;
        // Large key sets are fetched in chunks of 999 keys
        if (playersMap.size() > 999) {
            // Each chunk holds the caller's own list objects, so the recursive calls fill them in
            // place; e.g. 2500 keys run as chunks of 999, 999 and 502.
            LongSparseArray<ArrayList<GamePlayer>> chunk = new LongSparseArray<>(999);
            int chunkSize = 0;
            int count = playersMap.size();
            for (int i = 0; i < count; i++) {
                chunk.put(playersMap.keyAt(i), playersMap.valueAt(i));
                chunkSize++;
                if (chunkSize == 999) {
                    this.fetchGamePlayers(chunk);
                    chunk = new LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            // Flushes the last partial chunk; when the count is an exact multiple of 999 nothing
            // is left and this is skipped.
            if (chunkSize > 0) this.fetchGamePlayers(chunk);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // This column order fixes the positions 0 to 3 read below.
        sb.append("SELECT `gamePlayerId`,`gameId`,`playerId`,`playerName` FROM `game_player_table` WHERE `gameId` IN (");
        int size = playersMap.size();
        StringUtil.appendPlaceholders(sb, size);
        String query = sb.append(")").toString();
        // One bind argument per key.
        RoomSQLiteQuery innerQuery = RoomSQLiteQuery.acquire(query, size + 0);
        int index = 1;
        int count = playersMap.size();
        for (int i = 0; i < count; i++) {
            // Bind positions start at 1, taking keys in the map's own order.
            innerQuery.bindLong(index, playersMap.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(this.__db, innerQuery, false, null);
        try {
            int gameIdIdx = CursorUtil.getColumnIndex(cursor, "gameId");
            // Without a gameId column the rows can't be matched to a game, so the lists stay
            // empty; the finally still closes the cursor.
            if (gameIdIdx == -1) return;
            while (cursor.moveToNext()) {
                if (!cursor.isNull(gameIdIdx)) {
                    long parentKey = cursor.getLong(gameIdIdx);
                    ArrayList<GamePlayer> playersList = playersMap.get(parentKey);
                    // Skips rows whose gameId has no list in this map.
                    if (playersList != null) {
                        long gamePlayerId = cursor.getLong(0);
                        long gameId = cursor.getLong(1);
                        long playerId = cursor.getLong(2);
                        String playerName = cursor.isNull(3) ? null : cursor.getString(3);
                        playersList.add(new GamePlayer(gamePlayerId, gameId, playerId, playerName));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills each list in roundsMap with the round_table rows whose gameId equals its key,
     * splitting key sets over 999 into chunks the same way fetchGamePlayers does.
     */
    public final void fetchRounds(LongSparseArray<ArrayList<Round>> roundsMap) {
        if (roundsMap.size() == 0) return;
        // Large key sets are fetched in chunks of 999 keys
        if (roundsMap.size() > 999) {
            LongSparseArray<ArrayList<Round>> chunk = new LongSparseArray<>(999);
            int chunkSize = 0;
            int count = roundsMap.size();
            for (int i = 0; i < count; i++) {
                chunk.put(roundsMap.keyAt(i), roundsMap.valueAt(i));
                chunkSize++;
                if (chunkSize == 999) {
                    this.fetchRounds(chunk);
                    chunk = new LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) this.fetchRounds(chunk);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Positions 0 to 7 below follow this column order; isEdited sits at 6 and scoreType at 7.
        sb.append("SELECT `roundId`,`gameId`,`gamePlayerId`,`score`,`roundNumber`,`reEntered`,`isEdited`,`scoreType` FROM `round_table` WHERE `gameId` IN (");
        int size = roundsMap.size();
        StringUtil.appendPlaceholders(sb, size);
        String query = sb.append(")").toString();
        RoomSQLiteQuery innerQuery = RoomSQLiteQuery.acquire(query, size + 0);
        int index = 1;
        int count = roundsMap.size();
        for (int i = 0; i < count; i++) {
            innerQuery.bindLong(index, roundsMap.keyAt(i));
            index++;
        }
        Cursor cursor = DBUtil.query(this.__db, innerQuery, false, null);
        try {
            int gameIdIdx = CursorUtil.getColumnIndex(cursor, "gameId");
            // As in fetchGamePlayers, a missing gameId column leaves every list empty.
            if (gameIdIdx == -1) return;
            while (cursor.moveToNext()) {
                if (!cursor.isNull(gameIdIdx)) {
                    long parentKey = cursor.getLong(gameIdIdx);
                    ArrayList<Round> roundsList = roundsMap.get(parentKey);
                    if (roundsList != null) {
                        long roundId = cursor.getLong(0);
                        long gameId = cursor.getLong(1);
                        long gamePlayerId = cursor.getLong(2);
                        int score = cursor.getInt(3);
                        int roundNumber = cursor.getInt(4);
                        // Stored 0/1 flags are read as true for any non-zero value.
                        boolean reEntered = cursor.getInt(5) != 0;
                        int scoreType = cursor.getInt(7);
                        Round roundEntity = new Round(roundId, gameId, gamePlayerId, score, roundNumber, reEntered, scoreType);
                        // isEdited is set on the built Round from column 6, since it is not one of
                        // the constructor arguments here.
                        roundEntity.isEdited = cursor.getInt(6) != 0;
                        roundsList.add(roundEntity);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
