// Stand-in for Play Core's OnCompleteListener, the listener of tasks.Task.addOnCompleteListener.
package app.review;

public interface OnCompleteListener {

    void onReviewFlowComplete(PendingResult task);
}
