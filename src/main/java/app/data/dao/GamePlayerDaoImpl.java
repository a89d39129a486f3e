/*
 * Maps GamePlayer objects to rows of game_player_table through Room. The constructor builds two
 * reusable statements, an INSERT OR REPLACE adapter for insert() and a shared DELETE for
 * deleteAll(), and every method goes through the db field. countByGame() runs its query once on
 * the calling thread and releases its statement before returning. observePlayer() instead binds
 * its query once and hands it to the invalidation tracker, which re-runs it whenever
 * game_player_table changes. insert(), deleteAll() and countByGame() first call
 * assertNotSuspendingTransaction(); observePlayer() does not.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import model.GamePlayer;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Reads and writes game_player_table. Every write runs beginTransaction(), then setTransactionSuccessful() only on success, with
 * endTransaction() in finally.
 */
public final class GamePlayerDaoImpl implements GamePlayerDao {
    public final RoomDatabase db;
    /**
     * Built once and reused by every insert() call, binding one GamePlayer per run.
     */
    public final EntityInsertionAdapter<GamePlayer> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public GamePlayerDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<GamePlayer>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends a gamePlayerId of 0 as NULL rather than 0. OR REPLACE removes
                // any row that clashes on a key and writes the new one in its place.
                return "INSERT OR REPLACE INTO `game_player_table` (`gamePlayerId`,`gameId`,`playerId`,`playerName`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GamePlayer value) {
                // Bind indexes 1 to 4 follow the column order in createQuery(); changing one
                // requires changing the other.
                statement.bindLong(1, value.gamePlayerId);
                statement.bindLong(2, value.gameId);
                statement.bindLong(3, value.playerId);
                // A null name is bound with bindNull() rather than bindString().
                if (value.playerName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.playerName);
                }
            }
        };
        // One compiled DELETE is shared across deleteAll() calls through acquire() and release().
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so the rows of every game are removed.
                return "DELETE  FROM game_player_table";
            }
        };
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and handed back through release() in finally, after endTransaction(), so
        // it is returned even when executeUpdateDelete() throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // setTransactionSuccessful() is reached only if executeUpdateDelete() succeeded; endTransaction() runs either way.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public long insert(GamePlayer gamePlayer) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The row id reported for the insert is computed before finally runs endTransaction().
            // If the insert throws, setTransactionSuccessful() is skipped and nothing is
            // committed.
            long result = insertionAdapter.insertAndReturnId(gamePlayer);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int countByGame(long gameID) {
        // COUNT(*) yields exactly one row even when the game has no players, so that case returns
        // 0 from the count itself. The else branch covers only an empty cursor.
        final String _sql = "SELECT COUNT(*) FROM game_player_table WHERE gameId = ?";
        // The pooled query is sized for one argument. release() in finally returns it after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, gameID);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<GamePlayer> observePlayer(long gameId, long gamePlayerId) {
        // Both ids are bound once here, so every re-run of call() looks up the same game and game
        // player.
        final String _sql = "SELECT * FROM game_player_table WHERE gameId = ? AND gamePlayerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, gameId);
        _statement.bindLong(2, gamePlayerId);
        // call() re-runs whenever game_player_table is invalidated. The false argument means the
        // query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"game_player_table"}, false, new Callable<GamePlayer>() {
            @Override
            public GamePlayer call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter,
                    // and a missing column throws.
                    final int _cursorIndexOfGamePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlayerId");
                    final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
                    final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
                    final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "playerName");
                    final GamePlayer _result;
                    // Only the first row is mapped. When nothing matches, the LiveData emits null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpGamePlayerId;
                        _tmpGamePlayerId = _cursor.getLong(_cursorIndexOfGamePlayerId);
                        final long _tmpGameId;
                        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                        final long _tmpPlayerId;
                        _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
                        final String _tmpPlayerName;
                        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
                            _tmpPlayerName = null;
                        } else {
                            _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                        }
                        _result = new GamePlayer(_tmpGamePlayerId,_tmpGameId,_tmpPlayerId,_tmpPlayerName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement must outlive each call() because call() can run again. It is passed to
            // release() only when this callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

}
