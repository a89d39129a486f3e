/*
 * Dialog button handler that opens a new game through MainActivity's navigator; the button index
 * is ignored, so every button does the same.
 */
package app.rummy.ui;

import android.content.DialogInterface;

import com.evsara.rummy.activity.main.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.navigator.openNewGame();
  }

  public MainDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
