// Stand-in for an ad SDK internal (task runner, used as a static helper and as a type); runs nothing.
package tasks;

public class TaskRunner {
    public static void execute(Runnable task) {
    }
}
