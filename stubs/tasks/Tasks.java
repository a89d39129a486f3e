// Stand-in for Play Core's Tasks factory: a task that has already failed.
package tasks;

public final class Tasks {

    private Tasks() {
    }

    public static Task forException(Exception e) {
        Task task = new Task();
        task.fail(e);
        return task;
    }
}
