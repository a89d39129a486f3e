// Stand-in for Firebase Remote Config's value sources: the remote and default sources are empty
// (null) unless a test sets them, and no listener is registered unless a test adds one.
package configstore;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Executor;

import util.ConfigEntry;

public final class ConfigStore {

    public ConfigValue remoteSource;
    public ConfigValue defaultSource;
    public final Collection<ConfigEntry<String, ConfigValue>> listeners = new HashSet<>();
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);

    /** The values a source holds, or null when it holds none. */
    public static ConfigValue lookup(ConfigValue source) {
        return source;
    }
}
