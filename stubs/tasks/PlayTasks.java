// Stand-in for Play Core's Tasks factory: a task that has already failed.
package tasks;

public final class PlayTasks {

    private PlayTasks() {
    }

    public static PlayTask forException(Exception e) {
        PlayTask task = new PlayTask();
        task.fail(e);
        return task;
    }
}
