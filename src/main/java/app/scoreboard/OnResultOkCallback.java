package app.scoreboard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

/**
 * Reloads scores only when the launched activity returns a result code of -1.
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
        int i = ScoreBoardActivity.DEFAULT_ROUND;
        // -1 is Activity.RESULT_OK, so a cancelled result leaves the shown scores unchanged.
        if (activityResult.getResultCode() == -1) {
            scoreBoardActivity.loadScores();
        }
    }
}
