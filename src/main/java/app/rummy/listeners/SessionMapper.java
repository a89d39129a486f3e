package app.rummy.listeners;

import game.GameRecord;

import mapping.Mapper;

/**
 * Keeps the delivered {@link GameRecord} in the view model and
 * maps it to the repository data observed for its id.
 */
public final class SessionMapper
    implements Mapper {

  public final GameViewModel viewModel;

  /**
   * @param currentSession _GameRecord_
   * @return the data observed for the record's id
   */
  @Override public final Object apply(final Object currentSession) {
    // The cast throws ClassCastException if anything but a GameRecord is delivered.
    viewModel.currentSession = (GameRecord) currentSession;
    viewModel.gameRecord
        = viewModel.currentSession;
    // The record is stored first, so its id picks which players are observed and returned.
    return viewModel.repository.observePlayers(
        viewModel.currentSession.id
    );
  }

  public SessionMapper(GameViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
