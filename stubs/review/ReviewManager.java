// Stand-in for Play Core's ReviewManager. Without the Play Store no review flow can be shown, so
// launching one gives a failed task.
package review;

import android.app.Activity;

import tasks.Task;
import tasks.Tasks;

public final class ReviewManager {

    public final InAppReviewService service;

    public ReviewManager(InAppReviewService service) {
        this.service = service;
    }

    public Task launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forException(new ReviewException(-1));
    }
}
