/*
 * Writes and reads rows of player_to_draw looked up by gameId. insertPlayerToDraw() writes through
 * an INSERT OR REPLACE adapter built in the constructor. observeByGameId() wraps the lookup in
 * LiveData that re-runs when player_to_draw changes, while getByGameId() runs the same query once
 * on the calling thread. Both readers return null when no row matches, and otherwise map only the
 * first row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import model.PlayerToDraw;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class PlayerToDrawDaoImpl implements PlayerToDrawDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<PlayerToDraw> insertionAdapter;

    public PlayerToDrawDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlayerToDraw>(database) {
            @Override
            public String createQuery() {
                // No column goes through nullif(), so all three values, zeros included, are stored
                // as given. OR REPLACE swaps in the new row when a key clashes.
                return "INSERT OR REPLACE INTO `player_to_draw` (`gameId`,`playerId`,`prevPlayerId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerToDraw value) {
                // All three fields are bound with bindLong(), so there is no null branch.
                statement.bindLong(1, value.gameId);
                statement.bindLong(2, value.playerId);
                statement.bindLong(3, value.prevPlayerId);
            }
        };
    }

    @Override
    public long insertPlayerToDraw(PlayerToDraw p) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The row id reported for the insert is returned only after
            // setTransactionSuccessful(). endTransaction() in finally commits it.
            long result = insertionAdapter.insertAndReturnId(p);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<PlayerToDraw> observeByGameId(long gameId) {
        // If several rows share a gameId, only the first one the cursor returns is used. Without
        // ORDER BY, which row that is is not fixed.
        final String _sql = "SELECT * FROM player_to_draw WHERE gameId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, gameId);
        // gameId is bound once above. call() re-runs with it whenever player_to_draw is
        // invalidated.
        return db.getInvalidationTracker().createLiveData(new String[]{"player_to_draw"}, false, new Callable<PlayerToDraw>() {
            @Override
            public PlayerToDraw call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
                    final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
                    final int _cursorIndexOfPrevPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevPlayerId");
                    final PlayerToDraw _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpGameId;
                        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                        final long _tmpPlayerId;
                        _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
                        final long _tmpPrevPlayerId;
                        _tmpPrevPlayerId = _cursor.getLong(_cursorIndexOfPrevPlayerId);
                        // Values go to the constructor in table order: gameId, playerId,
                        // prevPlayerId.
                        _result = new PlayerToDraw(_tmpGameId,_tmpPlayerId,_tmpPrevPlayerId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is kept for every re-run of call() and goes to release() only when this
            // callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public PlayerToDraw getByGameId(long gameId) {
        // This is the same query as observeByGameId(), run once and synchronously instead of
        // through LiveData.
        final String _sql = "SELECT * FROM player_to_draw WHERE gameId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, gameId);
        // Runs on the calling thread. The statement goes to release() in finally, after the cursor is
        // closed.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
            final int _cursorIndexOfPrevPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "prevPlayerId");
            final PlayerToDraw _result;
            if (_cursor.moveToFirst()) {
                final long _tmpGameId;
                _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                final long _tmpPlayerId;
                _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
                final long _tmpPrevPlayerId;
                _tmpPrevPlayerId = _cursor.getLong(_cursorIndexOfPrevPlayerId);
                _result = new PlayerToDraw(_tmpGameId,_tmpPlayerId,_tmpPrevPlayerId);
            } else {
                // When no row exists for the gameId the result is null, so callers must check it
                // before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
