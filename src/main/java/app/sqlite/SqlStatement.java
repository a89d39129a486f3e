/*
 * A compiled, bindable statement that runs an update or delete, or a query returning one long.
 */
package app.sqlite;

public interface SqlStatement extends SqlBinder {
  int executeUpdateDelete();
  long simpleQueryForLong();
}
