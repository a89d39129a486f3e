package common;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * Follows the new-game screen's messages: "success" means the game is saved, and the interstitial
 * comes before the score board. Any other message is a failed check: it is shown and the form is
 * unlocked again.
 */
public final class MessageObserver implements Observer<String> {
    public final NewGameActivity activity;

    public MessageObserver(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        if ("success".equals(message)) {
            activity.adManager.showAd();
        } else if (!TextUtils.isEmpty(message)) {
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
            activity.gameCreating = false;
            activity.binding.progressIndicator.setVisibility(View.GONE);
            activity.binding.button.setVisibility(View.VISIBLE);
        }
    }
}
