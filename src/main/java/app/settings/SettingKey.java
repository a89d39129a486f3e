package app.settings;

/**
 * The app's settings. Each key caches its value as text: SettingsStore.loadAll fills the cache from
 * the preferences and every save updates it at once, so a value read right after a save is the new
 * one.
 */
public enum SettingKey {
    /** 0 subscribed (no ads), 1 not subscribed, 2 pending, 3 unknown. */
    SUBSCRIBE_STATE("1"),
    AD_COUNT("0"),
    APP_VERSION_CODE("0"),
    LAST_UPDATE_CHECK("0"),
    REVIEW_COUNT("0"),
    USE_WEB_VIEW("false"),
    SHOW_DETAIL_SCORES("key_show_detail_score", "true"),
    SET_SCORE_DEFAULT("key_set_default", "false"),
    ADJUST_RE_ENTRY_SCORE("key_adjust_reentry", "false"),
    AUTO_GENERATE_GAME_NAME("false"),
    SHOW_GAME_NAME_LAYOUT("false"),
    SHOW_SCORE_LAYOUT("true"),
    SHOW_SCORE_OPTIONS("true"),
    DELETE_NAMES_LIST("false"),
    GAME_SCORE("0"),
    OPEN_DROP("0"),
    MIDDLE_DROP("0"),
    FULL_COUNT("0");

    /** The name the value is stored under in the preferences. */
    public final String prefName;
    public final String defaultValue;
    volatile String cached;

    SettingKey(String defaultValue) {
        this(null, defaultValue);
    }

    SettingKey(String prefName, String defaultValue) {
        this.prefName = prefName == null ? name() : prefName;
        this.defaultValue = defaultValue;
    }

    public String value() {
        String current = cached;
        return current == null ? defaultValue : current;
    }

    public int asInt() {
        return Integer.parseInt(value());
    }

    public int getInt() {
        return asInt();
    }

    public long asLong() {
        return Long.parseLong(value());
    }

    public long getLong() {
        return asLong();
    }

    public boolean asBoolean() {
        return Boolean.parseBoolean(value());
    }
}
