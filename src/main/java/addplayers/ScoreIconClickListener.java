package addplayers;

import android.view.View;

import com.evsara.rummy.activity.addplayer.AddPlayerActivity;

/**
 * Kind 0: the score field's end icon. The start score is dimmed as a suggestion until the icon is
 * tapped; then it is ready to edit.
 */
public final class ScoreIconClickListener implements View.OnClickListener {
    public final AddPlayerActivity activity;
    public final int kind;

    public ScoreIconClickListener(AddPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.scoreInput.setAlpha(1f);
        activity.scoreInput.setEnabled(true);
        activity.scoreInput.requestFocus();
    }
}
