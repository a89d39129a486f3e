// Stand-in for Play Core's review request: it fails its task, as without the Play Store.
package review;

import tasks.PlayTaskSource;

public final class RequestReviewRunnable implements Runnable {

    private final PlayTaskSource source;

    public RequestReviewRunnable(InAppReviewService service, PlayTaskSource outer, PlayTaskSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new ReviewException(-1));
    }
}
