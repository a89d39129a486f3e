// Stand-in for a WorkManager type (androidx.work.Operation under the restored copy's name).
package app.work;

public class WorkOperation {
}
