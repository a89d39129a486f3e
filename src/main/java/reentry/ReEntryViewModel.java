package reentry;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.rummy.listeners.GameViewModel;
import model.Game;

/**
 * The re-entry screen's state: the game, and whether the save is done.
 */
public class ReEntryViewModel extends GameViewModel {
    public Game game;
    public Game currentGame;
    /** Posted true once the re-entries are saved; it has no value before. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public ReEntryViewModel(Application application) {
        super(application);
    }
}
