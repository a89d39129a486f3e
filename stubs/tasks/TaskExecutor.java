// Stand-in for an ad SDK internal (Unity SCAR task executor); runs nothing.
package tasks;

public final class TaskExecutor {
    public static void execute(Runnable task) {
    }
}
