/*
 * When the interstitial ad finishes, opens the score board for the game just created, using the id
 * held in the view model.
 */
package ui.newgame;

import com.evsara.rummy.activity.newgame.NewGameActivity;

import ads.InterstitialAdManager;

public final class NewGameReadyListener implements InterstitialAdManager.Listener {

    public final NewGameActivity activity;

    public NewGameReadyListener(NewGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        NewGameViewModel viewModel = this.activity.viewModel;
        // gameId is 0 until NewGameSaveTask stores the id of the inserted row.
        long gameId = viewModel.gameId;
        this.activity.navigator.openScoreBoard(gameId, true);
    }
}
