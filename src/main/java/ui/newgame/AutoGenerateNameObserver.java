/*
 * Reacts to the auto-generate-name toggle. It clears any shown name error and then saves the new
 * value to the game settings so that it persists.
 */
package ui.newgame;

import androidx.lifecycle.Observer;

import app.settings.SettingKey;

import com.evsara.rummy.activity.newgame.NewGameActivity;

public class AutoGenerateNameObserver implements Observer<Boolean> {

    public final NewGameActivity activity;

    public AutoGenerateNameObserver(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean savedState) {
        activity.viewModel.nameError.setValue("");
        activity.gameSettings.saveBoolean(SettingKey.AUTO_GENERATE_GAME_NAME, savedState);
    }
}
