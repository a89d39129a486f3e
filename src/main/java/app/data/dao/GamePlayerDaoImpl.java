package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import a3.GamePlayer;
import d1.b0_2;
import d1.e0_2;
import d1.k_2;
import d1.z_2;
import f1.b_2;
import f1.c_2;
import app.sqlite.f_2;

import java.util.concurrent.Callable;

/**
 * Reads and writes game_player_table. Every write runs a(), k(), then p() only on success, with
 * l() in finally.
 */
public final class GamePlayerDaoImpl implements PlayerDao {
    public final z_2 db;
    public final k_2<GamePlayer> insertionAdapter;
    public final e0_2 deleteAllStatement;

    public GamePlayerDaoImpl(z_2 database) {
        this.db = database;
        this.insertionAdapter = new k_2<GamePlayer>(database) {
            @Override
            public String b() {
                // nullif(?, 0) binds NULL in place of a gamePlayerId of 0. OR REPLACE makes a row
                // whose key clashes with an existing one overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `game_player_table` (`gamePlayerId`,`gameId`,`playerId`,`playerName`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void d(f_2 statement, GamePlayer value) {
                statement.y(1, value.gamePlayerId);
                statement.y(2, value.gameId);
                statement.y(3, value.playerId);
                // A null name is bound with q() rather than b().
                if (value.playerName == null) {
                    statement.q(4);
                } else {
                    statement.b(4, value.playerName);
                }
            }
        };
        this.deleteAllStatement = new e0_2(database) {
            @Override
            public String b() {
                return "DELETE  FROM game_player_table";
            }
        };
    }

    @Override
    public void deleteAll() {
        db.b();
        // The statement is taken before k() and handed back through c() in finally, after l(), so
        // it is returned even when m() throws.
        f_2 statement = deleteAllStatement.a();
        db.a();
        db.k();
        try {
            statement.m();
            // p() is reached only if m() succeeded; l() runs either way.
            db.p();
        } finally {
            db.l();
            deleteAllStatement.c(statement);
        }
    }

    @Override
    public long insert(GamePlayer gamePlayer) {
        db.b();
        db.a();
        db.k();
        try {
            long result = insertionAdapter.f(gamePlayer);
            db.p();
            return result;
        } finally {
            db.l();
        }
    }

    @Override
    public int countByGame(long gameID) {
        final String _sql = "SELECT COUNT(*) FROM game_player_table WHERE gameId = ?";
        final b0_2 _statement = b0_2.w(_sql, 1);
        _statement.y(1, gameID);
        db.b();
        // COUNT(*) always yields exactly one row, so a game with no players gets 0 from that row,
        // not from the else branch.
        final Cursor _cursor = c_2.b(db, _statement, false, null);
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
            _statement.I();
        }
    }

    @Override
    public LiveData<GamePlayer> observePlayer(long gameId, long gamePlayerId) {
        final String _sql = "SELECT * FROM game_player_table WHERE gameId = ? AND gamePlayerId = ?";
        final b0_2 _statement = b0_2.w(_sql, 2);
        _statement.y(1, gameId);
        _statement.y(2, gamePlayerId);
        // The table array names the one table this query reads; keep it in step with the SQL.
        return db.e.b(new String[]{"game_player_table"}, false, new Callable<GamePlayer>() {
            @Override
            public GamePlayer call() {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfGamePlayerId = b_2.b(_cursor, "gamePlayerId");
                    final int _cursorIndexOfGameId = b_2.b(_cursor, "gameId");
                    final int _cursorIndexOfPlayerId = b_2.b(_cursor, "playerId");
                    final int _cursorIndexOfPlayerName = b_2.b(_cursor, "playerName");
                    final GamePlayer _result;
                    // Only the first row is read. The value is null when no row has this gameId
                    // and gamePlayerId pair.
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
            // I() only when this callable is finalized.
            @Override
            public void finalize() {
                _statement.I();
            }
        });
    }

}
