/*
 * Deletes a batch of players off the main thread: run turns the given Player objects into ids and
 * removes them from the repository's player DAO in one deleteByIds call.
 */
package app.playerlist;

import app.prefs.DataRepository;

import java.util.List;
import java.util.stream.Collectors;

public final class PlayerDeleteTask implements Runnable {
    public final PlayersViewModel viewModel;
    public final List players;

    @Override
    public final void run() {
        PlayersViewModel viewModel = this.viewModel;
        List players = this.players;
        DataRepository repository = viewModel.playerRepository;
        // Ids are collected in the list's order through PlayerIdFunction.
        List playerIds = (List) players.stream().map(PlayerIdFunction.INSTANCE).collect(Collectors.toList());
        repository.playerDao.deleteByIds(playerIds);
    }

    public PlayerDeleteTask(PlayersViewModel viewModel, List players) {
        this.viewModel = viewModel;
        this.players = players;
    }
}
