package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import d1.b0_2;
import d1.e0_2;
import d1.k_2;
import d1.z_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.sqlite.f_2;
import l4.lj0;
import model.GameEntity;
import model.GamePlayerEntity;
import model.GameWithDetails;
import model.RoundEntity;

/**
 * Reads and writes `game_table`. The detail queries also attach the game's `game_player_table` and
 * `round_table` rows, keyed by `gameId`.
 */
public final class GameDaoImpl implements GameDao {
    public final z_2 __db;
    public final k_2<GameEntity> __insertionAdapterOfGameEntity;
    public final e0_2 __preparedStmtOfDeleteAll;

    public GameDaoImpl(z_2 database) {
        this.__db = database;
        // The bind positions 1 to 8 follow the column list in the INSERT text below, so a column
        // added or reordered there must be matched here.
        this.__insertionAdapterOfGameEntity = new k_2<GameEntity>(database) {
            @Override
            public void d(f_2 statement, GameEntity entity) {
                statement.y(1, entity.gameId);
                if (entity.name == null) statement.q(2);
                else statement.b(2, entity.name);
                // The date is stored as epoch milliseconds from `getTime()`. A null date is stored
                // as SQL NULL, not as 0.
                Date rawDate = entity.date;
                Long timestamp = rawDate == null ? null : rawDate.getTime();
                if (timestamp == null) statement.q(3);
                else statement.y(3, timestamp);
                statement.y(4, entity.maxScore);
                statement.y(5, entity.openCount);
                statement.y(6, entity.middleCount);
                statement.y(7, entity.fullCount);
                // The boolean is stored as 1 or 0, and the readers turn it back with `!= 0`.
                statement.y(8, entity.reEntryPlusOne ? 1 : 0);
            }

            @Override
            public String b() {
                // `nullif(?, 0)` turns a `gameId` of 0 into NULL, so SQLite assigns a fresh rowid.
                // Any other id replaces the existing row with that id under OR REPLACE.
                return "INSERT OR REPLACE INTO `game_table` (`gameId`,`name`,`date`,`maxScore`,`openCount`,`middleCount`,`fullCount`,`reEntryPlusOne`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new e0_2(database) {
            @Override
            public String b() {
                return "DELETE  FROM game_table";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.__db.b();
        f_2 stmt = this.__preparedStmtOfDeleteAll.a();
        z_2 db = this.__db;
        db.a();
        db.k();
        try {
            stmt.m();
            this.__db.p();
        } catch (Throwable e) {
            // On failure the statement is handed back before the exception is rethrown, so the
            // shared statement is not left claimed.
            this.__db.l();
            this.__preparedStmtOfDeleteAll.c(stmt);
            throw e;
        }
        this.__db.l();
        // Hand the shared statement back so it can be reused
        e0_2 stmtHolder = this.__preparedStmtOfDeleteAll;
        if (stmt == stmtHolder.c) stmtHolder.a.set(false);
    }

    @Override
    public LiveData<GameWithDetails> observeGameDetails(long gameId) {
        b0_2 query = b0_2.w("SELECT * FROM game_table WHERE gameId = ?", 1);
        query.y(1, gameId);
        // The child tables are listed too, so a change to a player or round re-runs the query, not
        // only a change to the game row.
        return this.__db.e.b(new String[] { "game_player_table", "round_table", "game_table" }, true, new Callable<GameWithDetails>() {
            @Override
            public GameWithDetails call() {
                z_2 db = GameDaoImpl.this.__db;
                db.a();
                // The parent row and both child lists are read within one `k()`/`l()` bracket.
                // `p()` is reached only after every read has finished.
                db.k();
                try {
                    GameWithDetails details;
                    Cursor cursor = f1.c_2.b(GameDaoImpl.this.__db, query, true, null);
                    try {
                        int gameIdIdx = f1.b_2.b(cursor, "gameId");
                        int nameIdx = f1.b_2.b(cursor, "name");
                        int dateIdx = f1.b_2.b(cursor, "date");
                        int maxScoreIdx = f1.b_2.b(cursor, "maxScore");
                        int openCountIdx = f1.b_2.b(cursor, "openCount");
                        int middleCountIdx = f1.b_2.b(cursor, "middleCount");
                        int fullCountIdx = f1.b_2.b(cursor, "fullCount");
                        int reEntryIdx = f1.b_2.b(cursor, "reEntryPlusOne");
                        p.d_2<ArrayList<GamePlayerEntity>> playersMap = new p.d_2<>(10);
                        p.d_2<ArrayList<RoundEntity>> roundsMap = new p.d_2<>(10);
                        // First pass: each non-null `gameId` gets an empty list in both maps. A
                        // game with no players or rounds therefore still has an entry.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(gameIdIdx)) {
                                long key = cursor.getLong(gameIdIdx);
                                if (playersMap.d(key) == null) playersMap.g(key, new ArrayList());
                            }
                            if (!cursor.isNull(gameIdIdx)) {
                                long key = cursor.getLong(gameIdIdx);
                                if (roundsMap.d(key) == null) roundsMap.g(key, new ArrayList());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // The child lists are filled before the parent row is read, so they are
                        // complete when `GameWithDetails` is built.
                        GameDaoImpl.this.fetchGamePlayers(playersMap);
                        GameDaoImpl.this.fetchRounds(roundsMap);
                        if (cursor.moveToFirst()) {
                            GameEntity gameEntity = null;
                            // The entity stays null only when every column of the row is NULL.
                            // Otherwise it is built, with a NULL name or date kept as null.
                            if (!(cursor.isNull(gameIdIdx) && cursor.isNull(nameIdx) && cursor.isNull(dateIdx)
                                    && cursor.isNull(maxScoreIdx) && cursor.isNull(openCountIdx) && cursor.isNull(middleCountIdx)
                                    && cursor.isNull(fullCountIdx) && cursor.isNull(reEntryIdx))) {
                                long gameId = cursor.getLong(gameIdIdx);
                                String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                                Date date = lj0.a(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                                gameEntity = new GameEntity(gameId, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                        cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0);
                            }
                            // Only the first row is used. If `gameId` is NULL or has no entry, an
                            // empty list is used, so the lists passed on are never null.
                            ArrayList<GamePlayerEntity> playersList = null;
                            if (!cursor.isNull(gameIdIdx)) playersList = playersMap.d(cursor.getLong(gameIdIdx));
                            if (playersList == null) playersList = new ArrayList<>();
                            ArrayList<RoundEntity> roundsList = null;
                            if (!cursor.isNull(gameIdIdx)) roundsList = roundsMap.d(cursor.getLong(gameIdIdx));
                            if (roundsList == null) roundsList = new ArrayList<>();
                            details = new GameWithDetails(gameEntity, playersList, roundsList);
                        } else {
                            // No matching row gives null rather than a details object with empty
                            // lists.
                            details = null;
                        }
                        GameDaoImpl.this.__db.p();
                    } finally {
                        cursor.close();
                    }
                    return details;
                } finally {
                    GameDaoImpl.this.__db.l();
                }
            }

            // The same bound query serves every re-run of `call()`, so `I()` on it is left to
            // `finalize` rather than done after each read.
            @Override
            public void finalize() {
                query.I();
            }
        });
    }

    @Override
    public long insert(GameEntity game) {
        this.__db.b();
        z_2 db = this.__db;
        db.a();
        db.k();
        try {
            long rowId = this.__insertionAdapterOfGameEntity.f(game);
            this.__db.p();
            return rowId;
        } finally {
            this.__db.l();
        }
    }

    @Override
    public GameWithDetails getGameDetails(long gameId) {
        // This is the one-shot form of `observeGameDetails`, with the same two-pass assembly. The
        // query is used once, so `I()` runs in the inner finally.
        b0_2 query = b0_2.w("SELECT * FROM game_table WHERE gameId = ?", 1);
        query.y(1, gameId);
        this.__db.b();
        z_2 db = this.__db;
        db.a();
        db.k();
        try {
            GameWithDetails details;
            Cursor cursor = f1.c_2.b(this.__db, query, true, null);
            try {
                int gameIdIdx = f1.b_2.b(cursor, "gameId");
                int nameIdx = f1.b_2.b(cursor, "name");
                int dateIdx = f1.b_2.b(cursor, "date");
                int maxScoreIdx = f1.b_2.b(cursor, "maxScore");
                int openCountIdx = f1.b_2.b(cursor, "openCount");
                int middleCountIdx = f1.b_2.b(cursor, "middleCount");
                int fullCountIdx = f1.b_2.b(cursor, "fullCount");
                int reEntryIdx = f1.b_2.b(cursor, "reEntryPlusOne");
                p.d_2<ArrayList<GamePlayerEntity>> playersMap = new p.d_2<>(10);
                p.d_2<ArrayList<RoundEntity>> roundsMap = new p.d_2<>(10);
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(gameIdIdx)) {
                        long key = cursor.getLong(gameIdIdx);
                        if (playersMap.d(key) == null) playersMap.g(key, new ArrayList());
                    }
                    if (!cursor.isNull(gameIdIdx)) {
                        long key = cursor.getLong(gameIdIdx);
                        if (roundsMap.d(key) == null) roundsMap.g(key, new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);
                this.fetchGamePlayers(playersMap);
                this.fetchRounds(roundsMap);
                if (cursor.moveToFirst()) {
                    GameEntity gameEntity = null;
                    if (!(cursor.isNull(gameIdIdx) && cursor.isNull(nameIdx) && cursor.isNull(dateIdx)
                            && cursor.isNull(maxScoreIdx) && cursor.isNull(openCountIdx) && cursor.isNull(middleCountIdx)
                            && cursor.isNull(fullCountIdx) && cursor.isNull(reEntryIdx))) {
                        long gameId2 = cursor.getLong(gameIdIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        Date date = lj0.a(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                        gameEntity = new GameEntity(gameId2, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0);
                    }
                    ArrayList<GamePlayerEntity> playersList = null;
                    if (!cursor.isNull(gameIdIdx)) playersList = playersMap.d(cursor.getLong(gameIdIdx));
                    if (playersList == null) playersList = new ArrayList<>();
                    ArrayList<RoundEntity> roundsList = null;
                    if (!cursor.isNull(gameIdIdx)) roundsList = roundsMap.d(cursor.getLong(gameIdIdx));
                    if (roundsList == null) roundsList = new ArrayList<>();
                    details = new GameWithDetails(gameEntity, playersList, roundsList);
                } else {
                    details = null;
                }
                this.__db.p();
                return details;
            } finally {
                cursor.close();
                query.I();
            }
        } finally {
            this.__db.l();
        }
    }

    @Override
    public void deleteByIds(List<Long> ids) {
        this.__db.b();
        // One placeholder per list element. For example, 3 ids give `IN (?,?,?)`, bound at
        // positions 1 to 3 in list order.
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM game_table WHERE gameId in (");
        d.i_2.a(sb, ids.size());
        sb.append(")");
        f_2 stmt = this.__db.d(sb.toString());
        int index = 1;
        for (Long id : ids) {
            // A null id is bound as NULL, which never matches under IN, so it deletes nothing.
            if (id == null) stmt.q(index);
            else stmt.y(index, id);
            index++;
        }
        z_2 db = this.__db;
        // The SQL is built and bound before the bracket opens. Only execution runs inside it.
        db.a();
        db.k();
        try {
            stmt.m();
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public LiveData<GameEntity> observeGame(long gameId) {
        b0_2 query = b0_2.w("SELECT * FROM game_table WHERE gameId = ?", 1);
        query.y(1, gameId);
        // Only `game_table` is watched, so player or round changes do not re-emit here.
        return this.__db.e.b(new String[] { "game_table" }, false, new Callable<GameEntity>() {
            @Override
            public GameEntity call() {
                GameEntity gameEntity = null;
                Cursor cursor = f1.c_2.b(GameDaoImpl.this.__db, query, false, null);
                try {
                    int gameIdIdx = f1.b_2.b(cursor, "gameId");
                    int nameIdx = f1.b_2.b(cursor, "name");
                    int dateIdx = f1.b_2.b(cursor, "date");
                    int maxScoreIdx = f1.b_2.b(cursor, "maxScore");
                    int openCountIdx = f1.b_2.b(cursor, "openCount");
                    int middleCountIdx = f1.b_2.b(cursor, "middleCount");
                    int fullCountIdx = f1.b_2.b(cursor, "fullCount");
                    int reEntryIdx = f1.b_2.b(cursor, "reEntryPlusOne");
                    // Only the first row is read. With no match the LiveData value is null.
                    if (cursor.moveToFirst()) {
                        long gameId = cursor.getLong(gameIdIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        Date date = lj0.a(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                        gameEntity = new GameEntity(gameId, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0);
                    }
                } finally {
                    cursor.close();
                }
                return gameEntity;
            }

            @Override
            public void finalize() {
                query.I();
            }
        });
    }

    @Override
    public LiveData<List<GameEntity>> observeAll() {
        // Newest first. SQLite sorts NULL below every value, so games with no date come last under
        // DESC.
        b0_2 query = b0_2.w("SELECT * FROM game_table ORDER BY date DESC", 0);
        return this.__db.e.b(new String[] { "game_table" }, false, new Callable<List<GameEntity>>() {
            @Override
            public List<GameEntity> call() {
                List<GameEntity> list;
                Cursor cursor = f1.c_2.b(GameDaoImpl.this.__db, query, false, null);
                try {
                    int gameIdIdx = f1.b_2.b(cursor, "gameId");
                    int nameIdx = f1.b_2.b(cursor, "name");
                    int dateIdx = f1.b_2.b(cursor, "date");
                    int maxScoreIdx = f1.b_2.b(cursor, "maxScore");
                    int openCountIdx = f1.b_2.b(cursor, "openCount");
                    int middleCountIdx = f1.b_2.b(cursor, "middleCount");
                    int fullCountIdx = f1.b_2.b(cursor, "fullCount");
                    int reEntryIdx = f1.b_2.b(cursor, "reEntryPlusOne");
                    // The list is presized to the row count, and an empty result gives an empty
                    // list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long gameId = cursor.getLong(gameIdIdx);
                        String name = cursor.isNull(nameIdx) ? null : cursor.getString(nameIdx);
                        Date date = lj0.a(cursor.isNull(dateIdx) ? null : cursor.getLong(dateIdx));
                        list.add(new GameEntity(gameId, name, date, cursor.getInt(maxScoreIdx), cursor.getInt(openCountIdx),
                                cursor.getInt(middleCountIdx), cursor.getInt(fullCountIdx), cursor.getInt(reEntryIdx) != 0));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                query.I();
            }
        });
    }

    /**
     * Fills the caller's per-game lists with their `game_player_table` rows. An empty map returns
     * without querying.
     */
    public final void fetchGamePlayers(p.d_2<ArrayList<GamePlayerEntity>> playersMap) {
        if (playersMap.h() == 0) return;
        // Large key sets are fetched in chunks of 999 keys
        if (playersMap.h() > 999) {
            // This keeps each IN list at or under 999 bound parameters. For example, 2500 keys run
            // as 999, 999 and then 502.
            p.d_2<ArrayList<GamePlayerEntity>> chunk = new p.d_2<>(999);
            int chunkSize = 0;
            int count = playersMap.h();
            for (int i = 0; i < count; i++) {
                // The chunk receives the caller's own list objects, so rows added through the
                // chunk land in the caller's map.
                chunk.g(playersMap.f(i), playersMap.i(i));
                chunkSize++;
                if (chunkSize == 999) {
                    this.fetchGamePlayers(chunk);
                    chunk = new p.d_2<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) this.fetchGamePlayers(chunk);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT `gamePlayerId`,`gameId`,`playerId`,`playerName` FROM `game_player_table` WHERE `gameId` IN (");
        int size = playersMap.h();
        d.i_2.a(sb, size);
        String query = sb.append(")").toString();
        // The parameter count equals the key count, which is at most 999 at this point.
        b0_2 innerQuery = b0_2.w(query, size + 0);
        int index = 1;
        int count = playersMap.h();
        for (int i = 0; i < count; i++) {
            innerQuery.y(index, playersMap.f(i));
            index++;
        }
        Cursor cursor = f1.c_2.b(this.__db, innerQuery, false, null);
        try {
            int gameIdIdx = f1.b_2.a(cursor, "gameId");
            // Without a `gameId` column nothing is attached, and the lists stay empty.
            if (gameIdIdx == -1) return;
            while (cursor.moveToNext()) {
                if (!cursor.isNull(gameIdIdx)) {
                    long parentKey = cursor.getLong(gameIdIdx);
                    ArrayList<GamePlayerEntity> playersList = playersMap.d(parentKey);
                    // A row whose `gameId` has no list in the map is skipped.
                    if (playersList != null) {
                        // Columns are read by position and follow the SELECT order above.
                        // Reordering that column list breaks these reads.
                        long gamePlayerId = cursor.getLong(0);
                        long gameId = cursor.getLong(1);
                        long playerId = cursor.getLong(2);
                        String playerName = cursor.isNull(3) ? null : cursor.getString(3);
                        playersList.add(new GamePlayerEntity(gamePlayerId, gameId, playerId, playerName));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills the caller's per-game lists with their `round_table` rows. It chunks the same way as
     * `fetchGamePlayers`, by 999 keys.
     */
    public final void fetchRounds(p.d_2<ArrayList<RoundEntity>> roundsMap) {
        if (roundsMap.h() == 0) return;
        // Large key sets are fetched in chunks of 999 keys
        if (roundsMap.h() > 999) {
            p.d_2<ArrayList<RoundEntity>> chunk = new p.d_2<>(999);
            int chunkSize = 0;
            int count = roundsMap.h();
            for (int i = 0; i < count; i++) {
                chunk.g(roundsMap.f(i), roundsMap.i(i));
                chunkSize++;
                if (chunkSize == 999) {
                    this.fetchRounds(chunk);
                    chunk = new p.d_2<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) this.fetchRounds(chunk);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT `roundId`,`gameId`,`gamePlayerId`,`score`,`roundNumber`,`reEntered`,`isEdited`,`scoreType` FROM `round_table` WHERE `gameId` IN (");
        int size = roundsMap.h();
        d.i_2.a(sb, size);
        String query = sb.append(")").toString();
        b0_2 innerQuery = b0_2.w(query, size + 0);
        int index = 1;
        int count = roundsMap.h();
        for (int i = 0; i < count; i++) {
            innerQuery.y(index, roundsMap.f(i));
            index++;
        }
        Cursor cursor = f1.c_2.b(this.__db, innerQuery, false, null);
        try {
            int gameIdIdx = f1.b_2.a(cursor, "gameId");
            if (gameIdIdx == -1) return;
            while (cursor.moveToNext()) {
                if (!cursor.isNull(gameIdIdx)) {
                    long parentKey = cursor.getLong(gameIdIdx);
                    ArrayList<RoundEntity> roundsList = roundsMap.d(parentKey);
                    if (roundsList != null) {
                        long roundId = cursor.getLong(0);
                        long gameId = cursor.getLong(1);
                        long gamePlayerId = cursor.getLong(2);
                        int score = cursor.getInt(3);
                        int roundNumber = cursor.getInt(4);
                        boolean reEntered = cursor.getInt(5) != 0;
                        // Position 7 is `scoreType`. Position 6, `isEdited`, is not a constructor
                        // argument and is set on the entity afterwards.
                        int scoreType = cursor.getInt(7);
                        RoundEntity roundEntity = new RoundEntity(roundId, gameId, gamePlayerId, score, roundNumber, reEntered, scoreType);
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
