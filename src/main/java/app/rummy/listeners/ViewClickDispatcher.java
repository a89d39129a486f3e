/*
 * Lets one listener class forward clicks to either activity's own onClick, chosen by the kind
 * fixed at construction. The target is cast only when a click arrives, so pairing a kind with the
 * wrong activity fails on the first click with ClassCastException.
 */
package app.rummy.listeners;

import android.view.View;

import com.evsara.rummy.activity.addround.AddRoundActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import app.ui.BaseActivity;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;

    // kinds: 0 = AddRoundActivity.onClick, anything else = ScoreBoardActivity2.onClick
    public ViewClickDispatcher(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((AddRoundActivity) target).onClick(view);
                break;
            default:
                ((ScoreBoardActivity2) target).onClick(view);
                break;
        }
    }
}
