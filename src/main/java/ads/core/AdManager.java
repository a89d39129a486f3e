package ads.core;

import android.app.Activity;

import app.settings.SettingsStore;

/**
 * What InterstitialAdProvider picks an ad manager from: the activity asking and the settings.
 */
public final class AdManager {
    public final SettingsStore settingsStore;
    public final Activity activity;

    public AdManager(SettingsStore settingsStore, Activity activity) {
        this.settingsStore = settingsStore;
        this.activity = activity;
    }
}
