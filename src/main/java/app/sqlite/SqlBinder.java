/*
 * Binds a null, long, double, string or byte-array value to parameter i of a statement, and can be
 * closed.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqlBinder extends Closeable {
  void bindNull(int i);
  void bindLong(int i, long l);
  void bindDouble(int i, double d);
  void bindString(int i, String s);
  void bindBlob(int i, byte[] bytes);
}
