/*
 * Background job that logs a clear_game_data analytics event, deletes saved game data through the
 * view model's repository and then posts true to deleteResult. The deleteNames flag picks between
 * wiping every table and deleting the game records only.
 */
package app.rummy.ui;

import com.evsara.rummy.db.AppDatabase;

import app.prefs.DataRepository;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ClearDataTask implements Runnable {
  public final DeleteDataViewModel viewModel;
  public final boolean deleteNames;

  @Override
  public final void run() {
    DeleteDataViewModel viewModel = this.viewModel;
    boolean deleteNames = this.deleteNames;
    FirebaseAnalytics.getInstance(viewModel.getApplication())
                     .logEvent("clear_game_data", null);
    DataRepository repo = viewModel.dataRepository;
    // When set, every table is cleared. Otherwise only games, their players and rounds are deleted, all
    // or none in one transaction.
    if (deleteNames) {
      repo.database.clearAllTables();
    } else {
      AppDatabase database = repo.database;
      // assertNotMainThread fails on the UI thread, so this task must run on an executor, the way
      // DeleteDataFragment submits it.
      database.assertNotMainThread();
      database.beginTransaction();
      try {
        repo.gameDao.deleteAll();
        repo.roundDao.deleteAll();
        repo.gamePlayerDao.deleteAll();
        // Without this mark, endTransaction rolls back. If any deleteAll throws, the finally block
        // still ends the transaction, and deleteResult is never posted.
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    }
    // postValue is used because this runs off the main thread; observers receive the value later
    // on the main thread.
    viewModel.deleteResult.postValue(true);
  }

  public ClearDataTask(DeleteDataViewModel viewModel, boolean deleteNames) {
    this.viewModel = viewModel;
    this.deleteNames = deleteNames;
  }
}
