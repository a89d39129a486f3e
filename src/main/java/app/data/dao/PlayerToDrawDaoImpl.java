package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import a3.PlayerToDraw;
import d1.b0_2;
import d1.k_2;
import d1.z_2;
import f1.b_2;
import f1.c_2;
import app.sqlite.f_2;

import java.util.concurrent.Callable;

/**
 * Reads and writes player_to_draw. The synchronous and the observed lookup use the same query.
 */
public final class PlayerToDrawDaoImpl implements PlayerToDrawDao {
    public final z_2 db;
    public final k_2<PlayerToDraw> insertionAdapter;

    public PlayerToDrawDaoImpl(z_2 database) {
        this.db = database;
        this.insertionAdapter = new k_2<PlayerToDraw>(database) {
            @Override
            public String b() {
                // There is no nullif here, so all three values, including 0, are bound as given.
                // OR REPLACE overwrites a row whose key clashes.
                return "INSERT OR REPLACE INTO `player_to_draw` (`gameId`,`playerId`,`prevPlayerId`) VALUES (?,?,?)";
            }

            @Override
            public void d(f_2 statement, PlayerToDraw value) {
                statement.y(1, value.gameId);
                statement.y(2, value.playerId);
                statement.y(3, value.prevPlayerId);
            }
        };
    }

    @Override
    public long insertPlayerToDraw(PlayerToDraw p) {
        db.b();
        db.a();
        db.k();
        try {
            long result = insertionAdapter.f(p);
            db.p();
            return result;
        } finally {
            db.l();
        }
    }

    @Override
    public LiveData<PlayerToDraw> observeByGameId(long gameId) {
        final String _sql = "SELECT * FROM player_to_draw WHERE gameId = ?";
        final b0_2 _statement = b0_2.w(_sql, 1);
        _statement.y(1, gameId);
        return db.e.b(new String[]{"player_to_draw"}, false, new Callable<PlayerToDraw>() {
            @Override
            public PlayerToDraw call() {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfGameId = b_2.b(_cursor, "gameId");
                    final int _cursorIndexOfPlayerId = b_2.b(_cursor, "playerId");
                    final int _cursorIndexOfPrevPlayerId = b_2.b(_cursor, "prevPlayerId");
                    final PlayerToDraw _result;
                    // Only the first row is used. With no ORDER BY, which row that is stays
                    // unspecified when several share a gameId. The result is null when none match.
                    if (_cursor.moveToFirst()) {
                        final long _tmpGameId;
                        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                        final long _tmpPlayerId;
                        _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
                        final long _tmpPrevPlayerId;
                        _tmpPrevPlayerId = _cursor.getLong(_cursorIndexOfPrevPlayerId);
                        _result = new PlayerToDraw(_tmpGameId,_tmpPlayerId,_tmpPrevPlayerId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is kept for every re-run of call() and goes to I() only when this
            // callable is finalized.
            @Override
            public void finalize() {
                _statement.I();
            }
        });
    }

    @Override
    public PlayerToDraw getByGameId(long gameId) {
        final String _sql = "SELECT * FROM player_to_draw WHERE gameId = ?";
        final b0_2 _statement = b0_2.w(_sql, 1);
        _statement.y(1, gameId);
        // Runs on the calling thread. The statement goes to I() in finally, after the cursor is
        // closed.
        db.b();
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfGameId = b_2.b(_cursor, "gameId");
            final int _cursorIndexOfPlayerId = b_2.b(_cursor, "playerId");
            final int _cursorIndexOfPrevPlayerId = b_2.b(_cursor, "prevPlayerId");
            final PlayerToDraw _result;
            // Same first-row rule as observeByGameId.
            if (_cursor.moveToFirst()) {
                final long _tmpGameId;
                _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                final long _tmpPlayerId;
                _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
                final long _tmpPrevPlayerId;
                _tmpPrevPlayerId = _cursor.getLong(_cursorIndexOfPrevPlayerId);
                _result = new PlayerToDraw(_tmpGameId,_tmpPlayerId,_tmpPrevPlayerId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.I();
        }
    }
}
