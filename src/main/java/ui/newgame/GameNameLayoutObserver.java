/*
 * Saves the show-game-name-layout toggle to the game settings. When the layout is being hidden, it
 * also sets the view model's auto-generate-name flag to true, so turning the layout off always
 * switches auto naming on.
 */
package ui.newgame;

import androidx.lifecycle.Observer;

import app.settings.SettingKey;

import com.evsara.rummy.activity.newgame.NewGameActivity;

public class GameNameLayoutObserver implements Observer<Boolean> {

    public final NewGameActivity activity;

    public GameNameLayoutObserver(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean savedState) {
        activity.gameSettings.saveBoolean(SettingKey.SHOW_GAME_NAME_LAYOUT, savedState);
        if (!savedState) {
            activity.viewModel.autoGenerateName.setValue(true);
        }
    }
}
