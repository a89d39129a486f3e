/*
 * Bundles three unrelated callbacks in one object, and each one casts host to the type it needs.
 * onAdFinished closes an Activity with a result, onSuccess handles an update check for
 * MainActivity, and get builds a value through a ValueFactory. Calling a method whose cast doesn't
 * fit the real host throws ClassCastException.
 */
package app.rummy.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Log;

import app.settings.SettingKey;

import callbacks.OnSuccessListener;

import com.evsara.rummy.activity.main.MainActivity;
import com.evsara.rummy.activity.reentry.ReEntryActivity;

import ads.InterstitialAdManager;

import factory.ValueFactory;

import java.util.Objects;

import source.ValueSource;

import update.AppUpdateInfo;
import update.AppUpdateOptions;

/**
 * host must match the callback in use: a finishing Activity for onAdFinished, MainActivity for onSuccess,
 * ValueFactory for get.
 */
public final class ActivityResultCallbacks implements OnSuccessListener, InterstitialAdManager.Listener, ValueSource.Callback {
  public final Object host;

  @Override
  public void onAdFinished() {
    Activity activity = (Activity) host;
    Objects.requireNonNull(activity);
    // RESULT_OK is set with an empty Intent before finish, so the starting activity receives a
    // success result that carries no extras.
    activity.setResult(Activity.RESULT_OK, new Intent());
    activity.finish();
  }

  @Override
  public void onSuccess(Object info) {
    MainActivity activity = (MainActivity) host;
    AppUpdateInfo version = (AppUpdateInfo) info;
    Objects.requireNonNull(activity);
    // The update flow starts only when availability equals 2 and intentFor returns a non-null
    // intent for options built from 0; in any other case the method only logs.
    if (version.availability == 2
        && (version.intentFor(AppUpdateOptions.of(0)) != null)) {
      // Both settings are saved before the flow is launched, so they stay recorded even if
      // startUpdateFlow throws.
      activity.settingsStore.saveValue(
          SettingKey.LAST_UPDATE_CHECK,
          String.valueOf(System.currentTimeMillis()));
      activity.settingsStore.saveValue(
          SettingKey.APP_VERSION_CODE,
          String.valueOf(version.versionCode));
      try {
        activity.appUpdateManager.startUpdateFlow(
            version,
            0,
            activity,
            101);
      } catch (IntentSender.SendIntentException e) {
        // A SendIntentException is only printed and not rethrown, and the two saved settings are
        // left as written.
        e.printStackTrace();
      }
    } else {
      Log.d("MainActivity", "checkForUpdate: No update available");
    }
  }

  @Override
  public Object get() {
    // Delegates to the host's create, which makes this the only path where host must be a
    // ValueFactory.
    return ((ValueFactory) host).create();
  }

  public ActivityResultCallbacks(Object host) {
    this.host = host;
  }
}
