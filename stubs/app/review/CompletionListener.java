// Stand-in for Play Core's OnCompleteListener (named CompletionListener in this code); the
// listener of tasks.Task.addOnCompleteListener.
package app.review;

public interface CompletionListener {

    void onReviewFlowComplete(PendingResult task);
}
