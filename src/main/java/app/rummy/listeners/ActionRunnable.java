package app.rummy.listeners;

import com.evsara.rummy.activity.addround.AddRoundActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import app.ui.BaseActivity;

/**
 * Runnable used for posting work to an activity.
 * Variant 0 = AddRoundActivity: refresh the round state
 * Any other variant = ScoreBoardActivity2: updateScoreTexts
 */
public final class ActionRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public ActionRunnable(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Like ViewClickDispatcher, only kind 0 selects AddRoundActivity. Every other value casts
        // target to ScoreBoardActivity2, so a mismatched pair throws ClassCastException when run.
        switch (kind) {
            case 0:
                ((AddRoundActivity) target).adapter.notifyDataSetChanged();
                break;
            default:
                ScoreBoardActivity2 activity = (ScoreBoardActivity2) target;
                activity.updateScoreTexts();
                break;
        }
    }
}
