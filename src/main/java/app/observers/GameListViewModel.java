/*
 * View model for the game list that holds the data repository and executor used by work such as
 * game deletion. Both are fetched from their providers once, when the view model is constructed.
 */
package app.observers;

import android.app.Application;

import di.AppComponent;
import app.prefs.DataRepository;
import app.ui.AppViewModel;

import java.util.concurrent.ExecutorService;

/**
 * Takes the repository and executor from the app container.
 */
public class GameListViewModel extends AppViewModel {

    public DataRepository repository;
    public ExecutorService executor;

    public GameListViewModel(Application application) {
        super(application);
        AppComponent container = appContainer;
        repository = container.repositoryProvider.get();
        executor = container.executorProvider.get();
    }
}
