// Stand-in for Play Core's Task as a complete listener sees it; tasks.Task implements it.
package app.review;

public interface PendingResult {

    boolean isSuccessful();

    Object getResult();
}
