// Stand-in for a datatransport internal (synchronization guard callback; fetch gives the value).
package app.tasks;

public final class Tasks {
    public interface Callback {
        Object fetch();
    }
}
