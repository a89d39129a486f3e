/*
 * Deletes a list of games from storage in one call by mapping each game to its id and passing the
 * ids to the repository's game DAO. Because it is a Runnable, it can be submitted to an executor
 * such as the view model's.
 */
package app.observers;

import app.prefs.DataRepository;

import java.util.List;
import java.util.stream.Collectors;

public final class GameDeleteTask implements Runnable {
    public final GameListViewModel owner;
    public final List games;

    public GameDeleteTask(GameListViewModel owner, List games) {
        this.owner = owner;
        this.games = games;
    }

    @Override
    public final void run() {
        DataRepository repository = owner.repository;
        List ids = (List) games.stream().map(KeyExtractor.INSTANCE).collect(Collectors.toList());
        repository.gameDao.deleteByIds(ids);
    }
}
