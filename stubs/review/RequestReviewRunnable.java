// Stand-in for Play Core's review request: it fails its task, as without the Play Store.
package review;

import tasks.TaskCompletionSource;

public final class RequestReviewRunnable implements Runnable {

    private final TaskCompletionSource source;

    public RequestReviewRunnable(InAppReviewService service, TaskCompletionSource outer, TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new ReviewException(-1));
    }
}
