/*
 * Runs after a remote config fetch, whether it succeeded or not, and turns the string parameter
 * web_view_devices2 into the USE_WEB_VIEW setting. The value is read from the remote source, and
 * when it is found there every registered listener is notified through the store's executor.
 * Otherwise the value falls back to the default source and then to an empty string. Gson parses
 * the string as an array of names, and the setting becomes true if any name matches this device's
 * manufacturer or device code, ignoring case.
 */
package app.rummy.ui;

import android.os.Build;
import android.util.Log;

import app.settings.SettingKey;

import com.evsara.rummy.activity.main.MainActivity;

import configstore.ConfigStore;
import configstore.ConfigValue;

import data.ConfigFetchTask;

import com.google.gson.Gson;

import org.json.JSONException;

import remoteconfig.FirebaseRemoteConfig;

import tasks.CompleteListener;
import tasks.Operation;

import util.ConfigEntry;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public final class RemoteConfigFetchListener implements CompleteListener {
  public final MainActivity activity;

  public final FirebaseRemoteConfig configHolder;

  @Override
  public final void onComplete(Operation task) {
    MainActivity activity = this.activity;
    FirebaseRemoteConfig configHolder = this.configHolder;
    Objects.requireNonNull(activity);
    // The fetch outcome is only logged; the values are read from the store either way.
    if (task.isSuccessful()) {
      Log.d("MainActivity", "fetchRemoteConfig: success " + task.getResult());
    } else {
      Log.d("MainActivity", "fetchRemoteConfig: fail ");
    }
    ConfigStore sources = configHolder.configStore;
    ConfigValue value = ConfigStore.lookup(sources.remoteSource);
    String devices;
    if (value != null) {
      try {
        // A missing key throws JSONException and is treated the same as having no remote value.
        devices = value.values.getString("web_view_devices2");
      } catch (JSONException e) {
        devices = null;
      }
    } else {
      devices = null;
    }
    if (devices != null) {
      ConfigValue config = ConfigStore.lookup(sources.remoteSource);
      if (config != null) {
        synchronized (sources.listeners) {
          Iterator<ConfigEntry<String, ConfigValue>> it = sources.listeners.iterator();
          while (it.hasNext()) {
            // One ConfigFetchTask per listener is queued while holding the listeners lock, so the
            // set can't change during iteration; the tasks run later on the executor.
            sources.executor
            .execute(
                new ConfigFetchTask(
                    it.next(),
                    "web_view_devices2",
                    config,
                    1));
          }
        }
      }
    } else {
      ConfigValue configValue = ConfigStore.lookup(sources.defaultSource);
      if (configValue != null) {
        try {
          devices = configValue.values.getString("web_view_devices2");
        } catch (JSONException e) {
          devices = null;
        }
      } else {
        devices = null;
      }
      if (devices == null) {
        Log.w(
            "FirebaseRemoteConfig",
            String.format(
                "No value of type '%s' exists for parameter key '%s'.",
                "String",
                "web_view_devices2"));
        // Gson returns null for an empty string, and the null check below turns that into an empty
        // list, so the setting ends up false.
        devices = "";
      }
    }
    Log.d("MainActivity", "fetchRemoteConfig: value from config " + devices);
    String[] dev = null;
    try {
      dev = new Gson().fromJson(devices, String[].class);
    } catch (Exception e) {
      // Malformed JSON is only printed, and dev stays null.
      e.printStackTrace();
    }
    if (dev == null) {
      dev = new String[0];
    }
    boolean useWebView = false;
    // Example: for ["vendorA","board7"] on a device whose Build.MANUFACTURER is VENDORA, the first
    // entry matches regardless of case, and the loop stops with true.
    for (String device : dev) {
      if (device.equalsIgnoreCase(Build.MANUFACTURER)
          || device.equalsIgnoreCase(Build.DEVICE)) {
        useWebView = true;
        break;
      }
    }
    // Stored as the text true or false, so a pass with no match writes false over any earlier
    // true.
    activity.settingsStore.saveValue(
        SettingKey.USE_WEB_VIEW,
        String.valueOf(useWebView));
  }

  public RemoteConfigFetchListener(
      MainActivity activity,
      FirebaseRemoteConfig configHolder) {
    this.activity = activity;
    this.configHolder = configHolder;
  }
}
