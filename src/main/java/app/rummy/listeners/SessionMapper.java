package app.rummy.listeners;

import model.Game;

import androidx.arch.core.util.Function;

/**
 * Keeps the delivered {@link Game} in the view model and
 * maps it to the repository data observed for its id.
 */
public final class SessionMapper
    implements Function {

  public final GameViewModel viewModel;

  /**
   * @param currentSession _GameRecord_
   * @return the data observed for the record's id
   */
  @Override public final Object apply(final Object currentSession) {
    // The cast throws ClassCastException if anything but a Game is delivered.
    viewModel.currentSession = (Game) currentSession;
    viewModel.adRepository
        = viewModel.currentSession;
    // The record is stored first, so its id picks which players are observed and returned.
    return viewModel.repository.observePlayerScores(
        viewModel.currentSession.gameId
    );
  }

  public SessionMapper(GameViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
