// Stand-in for Firebase Remote Config's listener task: hands one parameter value to one listener.
package data;

import configstore.ConfigValue;
import util.ConfigEntry;

public final class ConfigFetchTask implements Runnable {

    private final ConfigEntry<String, ConfigValue> listener;
    private final String key;
    private final ConfigValue value;

    public ConfigFetchTask(ConfigEntry<String, ConfigValue> listener, String key, ConfigValue value, int kind) {
        this.listener = listener;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        listener.accept(key, value);
    }
}
