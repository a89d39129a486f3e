/*
 * Closeable database abstraction. It covers plain and argument-bound SQL execution and cursor
 * queries, with or without a CancellationSignal. It also compiles statements into SqlStatement and
 * drives transactions through begin, mark-successful and end calls, with open, lock and
 * attached-database checks.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
  void execSql(String sql);
  void execWithArgs(String sql, Object[] objects);
  Cursor queryWithSignal(SupportSQLiteQuery sqlQuery, CancellationSignal cancellationSignal);
  Cursor queryWithQuery(SupportSQLiteQuery sqlQuery);
  Cursor rawQuery(String sql);
  SqlStatement compileStatement(String sql);
  boolean inTransaction();
  void beginTransaction();
  void setTransactionSuccessful();
  void endTransaction();
  boolean isOpen();
  boolean isDbLockedByCurrentThread();
  void endTransactionQuietly();
  List<Pair<String, String>> getAttachedDbs();
}
