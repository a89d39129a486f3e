package app.rummy.listeners;

import java.util.List;

/**
 * Stores the entered round scores, then updates the
 * state of the {@link GameViewModel}.
 */
public final class SaveScoresTask implements Runnable {

  public final GameViewModel model;
  public final List scores;

  @Override public final void run() {
    // Scores are inserted before the view model is told, so finished turns true only after the
    // data is stored.
    model.repository.roundDao.insertAll(scores);
    model.advanceDealer(model.editMode);
    model.finished.postValue(true);
  }

  public SaveScoresTask(GameViewModel model,
                 List scores) {
    this.model = model;
    this.scores = scores;
  }
}
