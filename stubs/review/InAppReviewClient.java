// Stand-in for Play Core's ReviewManager (named InAppReviewClient in this code). Without the Play
// Store no review flow can be shown, so launching one gives a failed task.
package review;

import android.app.Activity;

import tasks.PlayTask;
import tasks.PlayTasks;

public final class InAppReviewClient {

    public final InAppReviewService service;

    public InAppReviewClient(InAppReviewService service) {
        this.service = service;
    }

    public PlayTask launchReviewFlow(Activity activity, Object reviewInfo) {
        return PlayTasks.forException(new InAppReviewException(-1));
    }
}
