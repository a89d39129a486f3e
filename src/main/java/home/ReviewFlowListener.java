package home;

import com.evsara.rummy.activity.main.MainActivity;

import app.observers.ActivityCallback;
import app.review.OnCompleteListener;
import app.review.PendingResult;
import review.ReviewManager;

/**
 * The in-app review request is done: on success the review flow is launched, and the new game
 * opens when it ends; without a review the new game opens at once.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final MainActivity activity;
    public final ReviewManager reviewClient;

    public ReviewFlowListener(MainActivity activity, ReviewManager reviewClient) {
        this.activity = activity;
        this.reviewClient = reviewClient;
    }

    @Override
    public void onReviewFlowComplete(PendingResult task) {
        if (task.isSuccessful()) {
            reviewClient.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new ActivityCallback(activity));
        } else {
            activity.navigator.openNewGame();
        }
    }
}
