// Stand-in for an ad SDK internal (Unity SCAR task runner, banner version); runs nothing.
package threading;

public final class TaskRunner {
    public static void execute(Runnable task) {
    }
}
