/*
 * Opens the same store listing as RateAppClickListener, but through the activity held by
 * MainActivity's navigator, so both the context and the package name come from that activity.
 */
package app.rummy.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.Navigator;

import com.evsara.rummy.activity.main.MainActivity;

public final class RateAppDialogListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Navigator navigator = activity.navigator;
    navigator.activity.startActivity(
    new Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + navigator.activity.getPackageName())));
  }

  public RateAppDialogListener(final MainActivity activity) {
    this.activity = activity;
  }
}
