/*
 * Saves a new game and its players, then reports success. run inserts the Game row and stores its
 * id on the view model. It then inserts one GamePlayer for each player in the view model's list
 * and records the first of those as the player to draw. Finally it posts "success" to
 * gameNameLiveData and logs a new_game analytics event with the game settings and device details.
 */
package ui.newgame;

import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import model.GamePlayer;
import model.Game;
import model.Player;
import model.PlayerToDraw;

public final class NewGameSaveTask implements Runnable {

    public final NewGameViewModel viewModel;
    public final String gameName;
    public final int score;
    public final int openCount;
    public final int middleCount;
    public final int fullCount;
    public final boolean reEntryPlusOne;

    public NewGameSaveTask(NewGameViewModel viewModel, String gameName, int score, int openCount, int middleCount, int fullCount, boolean reEntryPlusOne) {
        this.viewModel = viewModel;
        this.gameName = gameName;
        this.score = score;
        this.openCount = openCount;
        this.middleCount = middleCount;
        this.fullCount = fullCount;
        this.reEntryPlusOne = reEntryPlusOne;
    }

    @Override
    public final void run() {
        Game record = new Game(gameName, this.viewModel.startDate, score, openCount, middleCount, fullCount, reEntryPlusOne);

        long gameId = this.viewModel.useCases.gameDao.insert(record);
        // The id is stored before success is posted, so anything that reacts to the success value
        // can read it.
        viewModel.gameId = gameId;
        List<Player> players = this.viewModel.games.getValue();

        long firstGamePlayerId = 0;
        for (int i = 0; i < players.size(); i++) {
            Player player = players.get(i);
            long gamePlayerId = viewModel.useCases.gamePlayerDao.insert(new GamePlayer(gameId, player.playerId, player.name));

            // Only the first player's row id is kept; with an empty player list it stays 0.
            if (i == 0) {
                firstGamePlayerId = gamePlayerId;
            }
        }
        this.viewModel.useCases.playerToDrawDao.insertPlayerToDraw(new PlayerToDraw(this.viewModel.gameId, firstGamePlayerId, -1L));
        // postValue may be called from any thread, while LiveData allows setValue only on the main
        // thread.
        viewModel.gameNameLiveData.postValue("success");

        analyticsLog(players.size());
    }

    private void analyticsLog(int playerCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("GameScore", this.score);
        bundle.putInt("OpenCount", this.openCount);
        bundle.putInt("MiddleCount", this.middleCount);
        bundle.putInt("FullCount", this.fullCount);
        bundle.putBoolean("ReEntryPlusOne", this.reEntryPlusOne);
        bundle.putInt("PlayersCount", playerCount);

        bundle.putString("make", Build.MANUFACTURER);
        bundle.putString("model", Build.MODEL);
        bundle.putString("device", Build.DEVICE);

        FirebaseAnalytics.getInstance(this.viewModel.getApplication()).logEvent("new_game", bundle);
    }

}
