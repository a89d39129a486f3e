/*
 * Concrete subclass with no members of its own; all behavior comes from WorkEnqueuer.enqueue.
 */
package app.work;

public class WorkEnqueuerImpl extends WorkEnqueuer {
}
