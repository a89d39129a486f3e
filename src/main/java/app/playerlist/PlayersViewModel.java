package app.playerlist;

import android.app.Application;

import androidx.annotation.NonNull;

import di.AppComponent;
import app.prefs.DataRepository;
import app.ui.AppViewModel;

import java.util.concurrent.ExecutorService;

public class PlayersViewModel extends AppViewModel {
    public DataRepository playerRepository;
    public ExecutorService executor;

    public PlayersViewModel(@NonNull Application application) {
        super(application);
        // The repository and executor are fetched once and live as long as the ViewModel.
        AppComponent appComponent = this.appContainer;
        playerRepository = appComponent.repositoryProvider.get();
        executor = appComponent.executorProvider.get();
    }
}
