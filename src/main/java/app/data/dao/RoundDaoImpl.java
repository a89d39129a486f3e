/*
 * Stores per-round scores in round_table and derives game results from them. The constructor
 * builds three reusable statements: an INSERT OR REPLACE adapter used by insertRound() and
 * insertAll(), a shared UPDATE for updateScore(), and a shared DELETE for deleteAll(). Readers
 * either query once on the calling thread and release their statement in finally, or hand a bound
 * query to the invalidation tracker, which re-runs it when the named tables change. Score totals
 * join game_player_table to round_table and leave out rows whose score is -9999, the same value
 * the unscored-id queries select.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import model.PlayerScore;
import model.Round;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoundDaoImpl implements RoundDao {
    public final RoomDatabase db;
    /**
     * Reused by insertRound() and by each row of insertAll().
     */
    public final EntityInsertionAdapter<Round> insertionAdapter;
    /**
     * Shared between updateScore() calls. acquire() and release() bracket each use, so the UPDATE
     * is compiled once.
     */
    public final SharedSQLiteStatement updateScoreStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public RoundDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Round>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends a roundId of 0 as NULL rather than 0. OR REPLACE removes any
                // row that clashes on a key before writing the new one.
                return "INSERT OR REPLACE INTO `round_table` (`roundId`,`gameId`,`gamePlayerId`,`score`,`roundNumber`,`reEntered`,`isEdited`,`scoreType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Round value) {
                statement.bindLong(1, value.roundId);
                statement.bindLong(2, value.gameId);
                statement.bindLong(3, value.gamePlayerId);
                statement.bindLong(4, (long) value.score);
                statement.bindLong(5, (long) value.roundNumber);
                // Booleans are stored as 1 or 0. The readers turn any non-zero value back into
                // true.
                statement.bindLong(6, (long) (value.reEntered ? 1 : 0));
                statement.bindLong(7, (long) (value.isEdited ? 1 : 0));
                statement.bindLong(8, (long) value.scoreType);
            }
        };
        this.updateScoreStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is score, reEntered, gameId, gamePlayerId, roundNumber, and
                // updateScore() binds in exactly that order. isEdited and scoreType are left
                // unchanged.
                return "UPDATE round_table SET score = ?, reEntered = ? WHERE gameId = ? AND gamePlayerId = ? AND roundNumber = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so the rounds of every game are removed.
                return "DELETE  FROM round_table";
            }
        };
    }

    @Override
    public List<Long> getUnscoredPlayerIds(long gameId) {
        // GROUP BY returns each gamePlayerId once, so a player with score -9999 in rounds 2 and 4
        // yields a single id. The list is empty when no row of the game has that score.
        final String _sql = "SELECT gamePlayerId FROM round_table WHERE gameId = ? AND score = -9999 GROUP BY gamePlayerId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // The isNull() check keeps a NULL gamePlayerId as a null element instead of
                // reading it with getLong().
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int sumScoreBeforeRound(long gameId, long gamePlayerId, int roundNumber) {
        // roundNumber < ? is strict. With scores 10, -5 and 7 in rounds 1 to 3 and roundNumber 3,
        // the sum is 10 + (-5) = 5. Rows scored -9999 are not filtered out here, unlike in
        // getPlayerScores().
        final String _sql = "SELECT SUM(score) FROM round_table WHERE gameId = ? AND gamePlayerId = ? AND roundNumber < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        _argIndex++;
        _statement.bindLong(_argIndex, gamePlayerId);
        _argIndex++;
        _statement.bindLong(_argIndex, (long) roundNumber);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // SUM() returns one row even when nothing matches. That row's value is then NULL, and
            // it is read through getInt() without an isNull() check.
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
    public List<Round> getRoundsByGame(long gameId) {
        // Rows are sorted by round first and then by game player, so all of round 1 comes before
        // round 2.
        final String _sql = "SELECT * FROM round_table WHERE gameId = ? ORDER BY roundNumber, gamePlayerId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "roundId");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfGamePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlayerId");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfRoundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "roundNumber");
            final int _cursorIndexOfReEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "reEntered");
            final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
            final int _cursorIndexOfScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreType");
            final List<Round> _result = new ArrayList<Round>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Round _item;
                final long _tmpRoundId;
                _tmpRoundId = _cursor.getLong(_cursorIndexOfRoundId);
                final long _tmpGameId;
                _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                final long _tmpGamePlayerId;
                _tmpGamePlayerId = _cursor.getLong(_cursorIndexOfGamePlayerId);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final int _tmpRoundNumber;
                _tmpRoundNumber = _cursor.getInt(_cursorIndexOfRoundNumber);
                final boolean _tmpReEntered;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReEntered);
                // Any non-zero stored value reads as true.
                _tmpReEntered = _tmp != 0;
                final int _tmpScoreType;
                _tmpScoreType = _cursor.getInt(_cursorIndexOfScoreType);
                // The Round constructor takes seven values, so isEdited is set on the object
                // afterwards.
                _item = new Round(_tmpRoundId,_tmpGameId,_tmpGamePlayerId,_tmpScore,_tmpRoundNumber,_tmpReEntered,_tmpScoreType);
                final boolean _tmpIsEdited;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsEdited);
                _tmpIsEdited = _tmp_1 != 0;
                _item.isEdited = _tmpIsEdited;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<PlayerScore>> observePlayerScores(long gameId) {
        // Uses the same join and -9999 filter as getPlayerScores(), with the game bound once for
        // every re-run.
        final String _sql = "SELECT game_player_table.gamePlayerId, game_player_table.playerName, SUM(round_table.score) AS totalScore FROM game_player_table, round_table WHERE game_player_table.gameId = ? AND game_player_table.gamePlayerId = round_table.gamePlayerId AND round_table.score != -9999 GROUP BY round_table.gamePlayerId  ORDER BY game_player_table.gamePlayerId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        // Both tables are watched, so a new player name or a changed score both trigger a re-run.
        return db.getInvalidationTracker().createLiveData(new String[]{"game_player_table","round_table"}, false, new Callable<List<PlayerScore>>() {
            @Override
            public List<PlayerScore> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<PlayerScore> _result = new ArrayList<PlayerScore>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayerScore _item;
                        final long _tmpGamePlayerId;
                        _tmpGamePlayerId = _cursor.getLong(0);
                        final String _tmpPlayerName;
                        if (_cursor.isNull(1)) {
                            _tmpPlayerName = null;
                        } else {
                            _tmpPlayerName = _cursor.getString(1);
                        }
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(2);
                        _item = new PlayerScore(_tmpGamePlayerId,_tmpPlayerName,_tmpScore);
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

    @Override
    public List<PlayerScore> getPlayerScores(long gameID) {
        // The comma join keeps only game players that have at least one round row with a score
        // other than -9999. A player with none is missing from the list rather than listed with 0.
        // round_table rows are tied to the game only through gamePlayerId. Example: rounds scored
        // 10, -9999 and 5 give a totalScore of 15.
        final String _sql = "SELECT game_player_table.gamePlayerId, game_player_table.playerName, SUM(round_table.score) AS totalScore" +
                " FROM game_player_table, round_table" +
                " WHERE game_player_table.gameId = ? AND game_player_table.gamePlayerId = round_table.gamePlayerId" +
                " AND round_table.score != -9999" +
                " GROUP BY round_table.gamePlayerId " +
                " ORDER BY game_player_table.gamePlayerId";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameID);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final List<PlayerScore> _result = new ArrayList<PlayerScore>(_cursor.getCount());
            // Columns are read by position (0 gamePlayerId, 1 playerName, 2 totalScore), which
            // matches the SELECT list. Reordering that list breaks this mapping.
            while (_cursor.moveToNext()) {
                final PlayerScore _item;
                final long _tmpGamePlayerId;
                _tmpGamePlayerId = _cursor.getLong(0);
                final String _tmpPlayerName;
                if (_cursor.isNull(1)) {
                    _tmpPlayerName = null;
                } else {
                    _tmpPlayerName = _cursor.getString(1);
                }
                final int _tmpScore;
                _tmpScore = _cursor.getInt(2);
                // totalScore is read with getInt(), so the sum is narrowed to int.
                _item = new PlayerScore(_tmpGamePlayerId,_tmpPlayerName,_tmpScore);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Round>> observeByGameAndRound(long gameId, int roundNumber) {
        // Returns every row of one round of one game. There is no ORDER BY, so the order is not
        // fixed.
        final String _sql = "SELECT * FROM round_table WHERE gameId = ? AND roundNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        _argIndex++;
        _statement.bindLong(_argIndex, roundNumber);
        // Only round_table is watched. A re-run follows any insert, update or delete there,
        // including rows of other games.
        return db.getInvalidationTracker().createLiveData(new String[]{"round_table"}, false, new Callable<List<Round>>() {
            @Override
            public List<Round> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "roundId");
                    final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
                    final int _cursorIndexOfGamePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePlayerId");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfRoundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "roundNumber");
                    final int _cursorIndexOfReEntered = CursorUtil.getColumnIndexOrThrow(_cursor, "reEntered");
                    final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
                    final int _cursorIndexOfScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreType");
                    final List<Round> _result = new ArrayList<Round>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Round _item;
                        final long _tmpRoundId;
                        _tmpRoundId = _cursor.getLong(_cursorIndexOfRoundId);
                        final long _tmpGameId;
                        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
                        final long _tmpGamePlayerId;
                        _tmpGamePlayerId = _cursor.getLong(_cursorIndexOfGamePlayerId);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        final int _tmpRoundNumber;
                        _tmpRoundNumber = _cursor.getInt(_cursorIndexOfRoundNumber);
                        final boolean _tmpReEntered;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfReEntered);
                        _tmpReEntered = _tmp != 0;

                        final int _tmpScoreType;
                        _tmpScoreType = _cursor.getInt(_cursorIndexOfScoreType);


                        _item = new Round(_tmpRoundId,_tmpGameId,_tmpGamePlayerId,_tmpScore,_tmpRoundNumber,_tmpReEntered,_tmpScoreType);
                        final boolean _tmpIsEdited;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEdited);
                        _tmpIsEdited = _tmp_1 != 0;
                        _item.isEdited = _tmpIsEdited;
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

    @Override
    public LiveData<List<Long>> observeUnscoredPlayerIds(long gameId) {
        // This is the same query as getUnscoredPlayerIds(). Because it re-runs on each round_table
        // change, a player drops out once none of their rows for the game has score -9999.
        final String _sql = "SELECT gamePlayerId FROM round_table WHERE gameId = ? AND score = -9999 GROUP BY gamePlayerId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        return db.getInvalidationTracker().createLiveData(new String[]{"round_table"}, false, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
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

    @Override
    public void insertAll(List<Round> rounds) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One statement is rebound and run for each round. If any row throws,
            // setTransactionSuccessful() is skipped. An empty list runs nothing.
            insertionAdapter.insert(rounds);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insertRound(Round r) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The row id reported for the inserted round is returned before finally commits the
            // transaction.
            long result = insertionAdapter.insertAndReturnId(r);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and handed back via release() after endTransaction(), even when executeUpdateDelete()
        // throws.
        SupportSQLiteStatement acquire = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(acquire);
        }
    }

    @Override
    public void updateScore(long gameId, long playerId, int roundNumber, int score, boolean reEntered) {
        db.assertNotSuspendingTransaction();
        // Arguments are bound to the shared statement before the transaction starts. release() in
        // finally hands the statement back even if the update throws.
        SupportSQLiteStatement acquire = updateScoreStatement.acquire();
        acquire.bindLong(1, (long) score);
        acquire.bindLong(2, (long) (reEntered ? 1 : 0));
        acquire.bindLong(3, gameId);
        // The playerId argument is matched against the gamePlayerId column.
        acquire.bindLong(4, playerId);
        acquire.bindLong(5, (long) roundNumber);
        db.beginTransaction();
        try {
            // Updates every row matching the game, game player and round, and none if that round
            // was never inserted. The affected-row count is discarded.
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateScoreStatement.release(acquire);
        }
    }

    @Override
    public int getMaxRoundNumber(long game){

        // max() returns one row holding NULL when the game has no rounds, and it is read through
        // getInt() without an isNull() check. The else branch covers only an empty cursor.
        final String _sql = "SELECT max(roundNumber) FROM round_table WHERE gameId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, game);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // For rounds 1, 2 and 5 stored for the game, the result is 5. Gaps in the numbering
            // are not detected.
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
}
