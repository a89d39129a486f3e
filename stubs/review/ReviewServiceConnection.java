// Stand-in for Play Core's connection to the review service. The stand-in never makes one
// (InAppReviewService.connection is always null); a request on it would fail.
package review;

import tasks.TaskCompletionSource;

public final class ReviewServiceConnection {

    private ReviewServiceConnection() {
    }

    public void bindAndRun(Runnable request, TaskCompletionSource source) {
        source.setException(new ReviewException(-1));
    }
}
