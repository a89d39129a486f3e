/*
 * Dialog button handler that opens this app's store listing with an ACTION_VIEW intent, whose
 * market details URI is built from the package name. The button index is ignored.
 */
package app.rummy.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evsara.rummy.activity.main.MainActivity;

import java.util.Objects;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = this.activity;
    // Throws NullPointerException at click time if the listener was built without an activity.
    Objects.requireNonNull(activity);
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
  }

  public RateAppClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
