/*
 * Opens the app's screens from one activity. Adding a round and re-entry go through an
 * ActivityResultLauncher, so the caller receives a result. New game, score board and image sharing
 * call startActivity directly. Extras carry the game id and round data to the screen that is
 * opened.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.evsara.rummy.activity.addround.AddRoundActivity;
import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.evsara.rummy.activity.reentry.ReEntryActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity2;

import app.settings.SettingKey;

public class Navigator {

  public final Activity activity;

  public Navigator(Activity activity) {
    this.activity = activity;
  }

  public void openAddRound(long gameId, int nextRoundNumber, boolean isModify,
      ActivityResultLauncher<Intent> launcher) {
    Intent intent = new Intent(activity, AddRoundActivity.class);
    intent.putExtra("key_game_id", gameId);
    intent.putExtra("key_round_number", nextRoundNumber);
    intent.putExtra("key_edit_round", isModify);
    // Launched with null options, so the outcome goes back to the launcher's registered callback.
    launcher.launch(intent, null);
  }

  public void openNewGame() {
    Intent intent = new Intent(activity, NewGameActivity.class);
    activity.startActivity(intent);
  }

  public void openReEntry(long gameId, int lastRoundNumber, ActivityResultLauncher<Intent> launcher) {
    Intent intent = new Intent(activity, ReEntryActivity.class);
    intent.putExtra("key_game_id", gameId);
    intent.putExtra("round_number", lastRoundNumber);
    launcher.launch(intent, null);
  }

  public void openScoreBoard(long gameId, boolean canFinish) {
    // The USE_WEB_VIEW setting picks between two score board screens. The web-view screen also
    // gets key_use_web_view set to true.
    boolean webView = SettingKey.USE_WEB_VIEW.asBoolean();

    if (webView) {
      Intent intent = new Intent(activity, ScoreBoardActivity2.class);
      intent.putExtra("key_game_id", gameId);
      intent.putExtra("key_use_web_view", true);
      activity.startActivity(intent);

      // finish runs after startActivity, so the calling screen closes once the score board has
      // been started.
      if (canFinish) {
        activity.finish();
      }
    } else {
      Intent intent = new Intent(activity, ScoreBoardActivity.class);
      intent.putExtra("key_game_id", gameId);
      activity.startActivity(intent);

      if (canFinish) {
        activity.finish();
      }
    }
  }

  public void shareImage(Uri uri) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    // Grants the receiving app read access to the content URI, which it could not open otherwise.
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    intent.setType("image/*");
    activity.startActivity(intent);
  }
}
