/*
 * Adapts one held object to three callback interfaces and casts it to the type each callback
 * needs. A game list click opens the score board, a finished review flow opens a new game, and a
 * cursor transform records dropped events in a repository. Each instance must be built with the
 * object that matches the callback it is used as.
 */
package app.observers;

import android.database.Cursor;
import android.util.Log;

import app.data.Repository;
import app.retry.RetryPolicy;
import app.review.OnCompleteListener;
import app.review.PendingResult;

import com.evsara.rummy.activity.gamelist.GameListActivity;
import com.evsara.rummy.activity.gamelist.GameListAdapter;
import com.evsara.rummy.activity.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ActivityCallback implements GameListAdapter.ClickListener,
                                               OnCompleteListener, Repository.Transformer {
    public final Object activity;

    public ActivityCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final long gameId) {
        GameListActivity gameListActivity = (GameListActivity) activity;
        // Logs the analytics event with no parameters before navigating.
        FirebaseAnalytics.getInstance(gameListActivity.getApplication()).logEvent("continue_game", null);
        gameListActivity.navigator.openScoreBoard(gameId, false);
    }

    @Override
    public void onReviewFlowComplete(PendingResult task) {
        MainActivity mainActivity = (MainActivity) activity;
        Log.d("MainActivity", "showInAppReview: Done");
        // The new game screen opens whatever the review result was, because the task is never
        // inspected.
        mainActivity.navigator.openNewGame();
    }

    // Each row holds a dropped event count and its log source
    @Override
    public Object apply(final Object cursor) {
        Repository repository = (Repository) activity;
        Cursor rows = (Cursor) cursor;
        // Reads until moveToNext returns false, so an empty cursor records nothing. Column 0 holds
        // the count and column 1 the source. The cursor is not closed here, and the method always
        // returns null.
        while (rows.moveToNext()) {
            int count = rows.getInt(0);
            String source = rows.getString(1);
            repository.recordDropped(count, RetryPolicy.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }
}
