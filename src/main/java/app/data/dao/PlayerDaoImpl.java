package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import a3.Player;
import d.i_2;
import d1.b0_2;
import d1.k_2;
import d1.z_2;
import f1.b_2;
import f1.c_2;
import app.sqlite.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes player_table; observeByGameId also reads game_player_table.
 */
public final class PlayerDaoImpl implements PlayerDao2 {
    public final z_2 db;
    public final k_2<Player> insertionAdapter;

    public PlayerDaoImpl(z_2 database) {
        this.db = database;
        this.insertionAdapter = new k_2<Player>(database) {
            @Override
            public String b() {
                // nullif(?, 0) binds NULL instead of a playerId of 0. OR REPLACE lets a clashing
                // key overwrite the existing row.
                return "INSERT OR REPLACE INTO `player_table` (`playerId`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void d(f_2 statement, Player value) {
                statement.y(1, value.playerId);
                if (value.name == null) {
                    statement.q(2);
                } else {
                    statement.b(2, value.name);
                }
            }
        };
        // Created and discarded; these flags are never stored or read
        new AtomicBoolean( false );
        new AtomicBoolean( false );
    }

    @Override
    public void deleteByIds(List<Long> idList) {
        db.b();
        // The loop binds idList in order at indexes 1 to idList.size(), so a() must append exactly
        // that many placeholders. A null list fails at size().
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM player_table WHERE playerId in (");
        i_2.a(stringBuilder, idList.size());
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final f_2 _stmt = db.d(_sql);
        int _argIndex = 1;
        for (Long _item : idList) {
            // A null element is bound as NULL, and IN never matches NULL, so that element deletes
            // nothing.
            if (_item == null) {
                _stmt.q(_argIndex);
            } else {
                _stmt.y(_argIndex, _item);
            }
            _argIndex++;
        }
        db.a();
        db.k();
        try {
            // p() runs only after m() succeeds; l() always runs. This statement comes from db.d()
            // and is not handed back through c().
            _stmt.m();
            db.p();
        } finally {
            db.l();
        }
    }

    @Override
    public long insertPlayer(Player p) {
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
    public LiveData<List<Player>> observeAll() {
        // NOCASE folds only ASCII letters, so other scripts still sort case-sensitively. NULL
        // names sort first.
        final String sql = "SELECT * FROM player_table ORDER BY name COLLATE NOCASE";
        final b0_2 statement = b0_2.w(sql, 0);
        return db.e.b(new String[]{"player_table"}, false, new Callable<List<Player>>() {
            @Override
            public List<Player> call() {
                final Cursor cursor = c_2.b(db, statement, false, null);
                try {
                    final int cursorIndexOfPlayerId = b_2.b(cursor, "playerId");
                    final int cursorIndexOfName = b_2.b(cursor, "name");
                    final List<Player> collection = new ArrayList<Player>(cursor.getCount()    );
                    while (cursor.moveToNext()) {
                        final long tmpPlayerId = cursor.getLong(cursorIndexOfPlayerId);
                        final String tmpName;
                        if (cursor.isNull(cursorIndexOfName)) {
                            tmpName = null;
                        } else {
                            tmpName = cursor.getString(cursorIndexOfName);
                        }
                        final Player item = new Player(tmpPlayerId,tmpName);
                        collection.add(item);
                    }
                    return collection;
                } finally {
                    cursor.close();
                }
            }

            // The statement lives across repeated call() runs and goes to I() only when the
            // callable is finalized.
            @Override
            public void finalize() {
                statement.I();
            }
        });
    }

    @Override
    public LiveData<List<Player>> observeByGameId(long gameId) {
        // SQLite column names ignore case, so playerid and gameid match the declared columns. IN
        // returns each player once even if they have several rows in the game. There is no ORDER
        // BY, so the order is unspecified.
        final String _sql = "SELECT * FROM player_table WHERE playerid IN (SELECT playerid FROM game_player_table WHERE gameid = ?)";
        final b0_2 _statement = b0_2.w(_sql, 1);
        int _argIndex = 1;
        _statement.y(_argIndex, gameId);
        // Both tables are listed because the query reads both.
        return db.e.b(new String[]{"player_table","game_player_table"}, false, new Callable<List<Player>>() {
            @Override
            public List<Player> call() {
                final Cursor _cursor = c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlayerId = b_2.b(_cursor, "playerId");
                    final int _cursorIndexOfName = b_2.b(_cursor, "name");
                    final List<Player> _result = new ArrayList<Player>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Player _item;
                        final long _tmpPlayerId;
                        _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item = new Player(_tmpPlayerId,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.I();
            }
        });
    }
}
