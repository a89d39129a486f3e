/*
 * Stores and reads Player rows in player_table through Room. The constructor builds one insertion
 * adapter that insertPlayer() reuses, while deleteByIds() compiles a new DELETE sized to its list
 * on each call. observeAll() and observeByGameId() return LiveData whose query the invalidation
 * tracker re-runs when the tables it names change. observeByGameId() also reads game_player_table.
 * The writes commit only when setTransactionSuccessful() has been reached.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import model.Player;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerDaoImpl implements PlayerDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<Player> insertionAdapter;

    public PlayerDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Player>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends a playerId of 0 as NULL rather than 0. OR REPLACE overwrites
                // a row that clashes on a key.
                return "INSERT OR REPLACE INTO `player_table` (`playerId`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Player value) {
                statement.bindLong(1, value.playerId);
                // A null name binds SQL NULL, which both observe methods read back as a null name.
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
            }
        };
        // Created and discarded; these flags are never stored or read
        new AtomicBoolean( false );
        new AtomicBoolean( false );
    }

    @Override
    public void deleteByIds(List<Long> idList) {
        db.assertNotSuspendingTransaction();
        // The loop binds idList in order at indexes 1 to idList.size(), so appendPlaceholders() must append exactly
        // that many placeholders. A null list fails at size().
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM player_table WHERE playerId in (");
        StringUtil.appendPlaceholders(stringBuilder, idList.size());
        stringBuilder.append(")");
        // For idList [3, 7] the SQL becomes DELETE FROM player_table WHERE playerId in (?,?), with
        // 3 bound at index 1 and 7 at index 2. An empty list gives in (), which SQLite accepts and
        // which matches no row.
        final String _sql = stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : idList) {
            // A null element binds NULL. Because NULL compares as unknown, it matches no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        db.beginTransaction();
        try {
            // setTransactionSuccessful() runs only after executeUpdateDelete() succeeds; endTransaction() always runs. This statement comes from db.compileStatement()
            // and is not handed back through release().
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insertPlayer(Player p) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The row id reported for the insert is computed first. endTransaction() in finally
            // then commits it, or rolls it back if the insert threw.
            long result = insertionAdapter.insertAndReturnId(p);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Player>> observeAll() {
        // COLLATE NOCASE ignores ASCII case, so "bob" sorts between "Alice" and "Carol". Rows with
        // a NULL name come first.
        final String sql = "SELECT * FROM player_table ORDER BY name COLLATE NOCASE";
        // The query has no arguments, so one query object serves every re-run of call().
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // call() re-runs whenever player_table is invalidated.
        return db.getInvalidationTracker().createLiveData(new String[]{"player_table"}, false, new Callable<List<Player>>() {
            @Override
            public List<Player> call() {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    final int cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(cursor, "playerId");
                    final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    // getCount() presizes the list. An empty table yields an empty list, not null.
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

            // The statement lives across repeated call() runs and goes to release() only when the
            // callable is finalized.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Player>> observeByGameId(long gameId) {
        // SQLite column names ignore case, so playerid and gameid match playerId and gameId. The
        // IN subquery returns each player once, even if the game lists the same playerId twice.
        // There is no ORDER BY, so the order is not fixed.
        final String _sql = "SELECT * FROM player_table WHERE playerid IN (SELECT playerid FROM game_player_table WHERE gameid = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        // Both tables are watched because the result changes when either a player row or a game
        // membership row changes.
        return db.getInvalidationTracker().createLiveData(new String[]{"player_table","game_player_table"}, false, new Callable<List<Player>>() {
            @Override
            public List<Player> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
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
                _statement.release();
            }
        });
    }
}
