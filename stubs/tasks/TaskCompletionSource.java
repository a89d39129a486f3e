// Stand-in for Play Core's TaskCompletionSource: makes a pending task that is later failed.
package tasks;

public class TaskCompletionSource {

    public final Task task = new Task();

    public void setException(Exception e) {
        task.fail(e);
    }
}
