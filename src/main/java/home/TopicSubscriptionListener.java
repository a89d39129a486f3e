package home;

import android.util.Log;

import tasks.CompleteListener;
import tasks.Operation;

/**
 * Logs how the subscription to the push topic went.
 */
public final class TopicSubscriptionListener implements CompleteListener {
    public static final TopicSubscriptionListener INSTANCE = new TopicSubscriptionListener();

    @Override
    public void onComplete(Operation task) {
        Log.d("MainActivity", "subscribeToTopic: " + (task.isSuccessful() ? "done" : "failed"));
    }
}
