package app.rummy.listeners;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.prefs.DataRepository;
import app.ui.RoundViewModel;

import model.Game;

import java.util.concurrent.ExecutorService;

/**
 * View model for entering the scores of a game round.
 */
public class GameViewModel extends RoundViewModel {

  public long timestamp;

  public int maxRounds;

  public boolean editMode;

  /** Set to true once the entered scores have been stored. */
  public MutableLiveData<Boolean> finished
      = new MutableLiveData<>(false);

  /** The game record last delivered to {@link SessionMapper}. */
  public Game currentSession;

  public DataRepository repository;

  public ExecutorService executor;

  /**
   * Repository and executor come from the application container.
   */
  public GameViewModel(Application application) {
    super(application);
    var container
        = appContainer;
    this.repository
        = container.repositoryProvider.get();
    this.executor
        = container.executorProvider.get();
    // The base class's round repository is the same instance as repository.
    roundRepository = repository;
  }
}
