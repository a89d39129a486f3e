/*
 * LiveData observer whose kind picks the job. Kind 0 refreshes MainActivity's options menu on each
 * Integer change. Any other kind moves the leading asterisk turn marker in ScoreBoardActivity's
 * header to the player named in the emitted GamePlayer.
 */
package app.rummy.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.BaseActivity;

import com.evsara.rummy.activity.main.MainActivity;
import com.evsara.rummy.activity.scoreboard.ScoreBoardActivity;

import crash.DebugLog;

import model.GamePlayer;

import java.util.Objects;

public final class ScreenUpdateObserver implements Observer {
  public final int kind;

  public final Object source;

  @Override
  public final void onChanged(Object data) {
    switch (kind) {
      case 0:
      MainActivity activity = (MainActivity) source;
      int message = ((Integer) data).intValue();
      activity.invalidateOptionsMenu();
      break;
      default:
      ScoreBoardActivity activity2 = (ScoreBoardActivity) source;
      GamePlayer currentTurn = (GamePlayer) data;
      Objects.requireNonNull(activity2);
      String name = currentTurn.playerName;
      DebugLog log = DebugLog.getInstance();
      // Crash-report keys record that this update ran and each header name it read, so a later
      // report shows the names seen up to that point.
      log.controller.setCustomKey("setPlayerToDrawView", Boolean.toString(true));
      for (int i = 0; i < activity2.headerLayout.getChildCount(); i++) {
        TextView pname = (TextView) activity2.headerLayout.getChildAt(i);
        log.controller.setCustomKey("PlayerName" + i, pname.getText().toString());
        // strip the previous turn marker, then mark the current player
        if (pname.getText().charAt(0) == '*') {
          pname.setText(pname.getText().subSequence(1, pname.getText().length()));
        }
        if (pname.getText().equals(name)) {
          pname.setText(String.format("*%s", name));
        }
      }
    }
  }

  public ScreenUpdateObserver(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
