package addplayers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.rummy.listeners.GameViewModel;
import model.Game;

/**
 * The add-players screen's state: the game and round players join, and whether the save is done.
 */
public class AddPlayerViewModel extends GameViewModel {
    public long gameId;
    public int roundNumber;
    public Game game;
    public Game currentGame;
    public final MutableLiveData<Game> gameLiveData = new MutableLiveData<>();
    /** Posted true once the players are saved; it has no value before. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public AddPlayerViewModel(Application application) {
        super(application);
    }
}
