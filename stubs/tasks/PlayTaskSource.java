// Stand-in for Play Core's TaskCompletionSource (named PlayTaskSource in this code): makes a
// pending task that is later failed.
package tasks;

public class PlayTaskSource {

    public final Task task = new Task();

    public void setException(Exception e) {
        task.fail(e);
    }
}
