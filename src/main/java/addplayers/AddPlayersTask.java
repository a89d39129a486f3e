package addplayers;

import java.util.List;

import app.prefs.RecordConsumer;
import model.Player;

/**
 * Runs on the executor: adds each player to the game with the start score, then reports the save
 * done.
 */
public final class AddPlayersTask implements Runnable {
    public final AddPlayerViewModel viewModel;
    public final List<Player> players;
    public final int score;

    public AddPlayersTask(AddPlayerViewModel viewModel, List<Player> players, int score) {
        this.viewModel = viewModel;
        this.players = players;
        this.score = score;
    }

    @Override
    public void run() {
        players.forEach(new RecordConsumer(viewModel.repository, viewModel.gameId, score, viewModel.roundNumber));
        viewModel.loading.postValue(true);
    }
}
