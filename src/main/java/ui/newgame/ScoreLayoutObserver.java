/*
 * Saves each change of the show-score-layout toggle to the game settings under SHOW_SCORE_LAYOUT,
 * with no other effect on the screen or the view model.
 */
package ui.newgame;

import androidx.lifecycle.Observer;

import app.settings.SettingKey;

import com.evsara.rummy.activity.newgame.NewGameActivity;

public final class ScoreLayoutObserver implements Observer<Boolean> {

    public final NewGameActivity activity;

    public ScoreLayoutObserver(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean savedState) {
        activity.gameSettings.saveBoolean(SettingKey.SHOW_SCORE_LAYOUT, savedState);
    }
}
