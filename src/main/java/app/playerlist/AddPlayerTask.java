package app.playerlist;

import model.Player;

/**
 * Runs on the players' executor: kind 1 adds the new player to the database, and the list follows
 * through its LiveData.
 */
public final class AddPlayerTask implements Runnable {
    public final PlayersViewModel viewModel;
    public final Player player;
    public final int kind;

    public AddPlayerTask(PlayersViewModel viewModel, Player player, int kind) {
        this.viewModel = viewModel;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.playerRepository.playerDao.insertPlayer(player);
    }
}
