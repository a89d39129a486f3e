package app.settings;

import android.content.SharedPreferences;

import app.prefs.RummyPreferences;

/**
 * Reads and writes the settings as text in the app's preferences and keeps SettingKey's cache in
 * step with them.
 */
public class SettingsStore {
    public final RummyPreferences preferences;

    public SettingsStore(RummyPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(SettingKey key, String value) {
        preferences.sharedPreferences.edit().putString(key.prefName, value).apply();
        key.cached = value;
    }

    public void saveValue(SettingKey key, String value) {
        save(key, value);
    }

    public void saveBoolean(SettingKey key, boolean value) {
        save(key, String.valueOf(value));
    }

    /** Fills every key's cache from the preferences; a key not stored takes its default. */
    public void loadAll() {
        SharedPreferences prefs = preferences.sharedPreferences;
        for (SettingKey key : SettingKey.values()) {
            key.cached = prefs.getString(key.prefName, key.defaultValue);
        }
    }

    /** Called after the preferences were written directly, to read them back. */
    public void notifyChanged() {
        loadAll();
    }
}
