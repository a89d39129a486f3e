/*
 * Holds the score board's repository, taken from the app container when the model is created. It
 * also holds ownerId and the game summary whose maxScore the filters and row builder read, and
 * summary stays null until it is assigned.
 */
package app.scoreboard;

import android.app.Application;

import app.ui.AppViewModel;
import app.prefs.DataRepository;
import model.Game;

public class ScoreBoardViewModel extends AppViewModel {
    public long ownerId;
    public DataRepository repository;
    public Game summary;

    public ScoreBoardViewModel(Application application) {
        super(application);
        this.repository = this.appContainer.repositoryProvider.get();
    }
}
