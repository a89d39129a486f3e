package app.scoreboard;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Reloads scores only when the launched activity returns RESULT_OK.
 */
public final class OnResultOkCallback implements ActivityResultCallback {
    public final ScoreBoardHost activity;

    public OnResultOkCallback(ScoreBoardHost scoreBoardActivity) {
        this.activity = scoreBoardActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ScoreBoardHost scoreBoardActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // A cancelled result leaves the shown scores unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            scoreBoardActivity.loadScores();
        }
    }
}
