// Stand-in for Firebase Remote Config: it holds no remote value. A fetch fails at once (there is
// no server), so its listener runs and reads only what the store holds; a test may put values
// into configStore itself.
package remoteconfig;

import android.util.Log;

import configstore.ConfigStore;
import tasks.Operation;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public final ConfigStore configStore = new ConfigStore();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Operation fetchAndActivate() {
        Log.d("FirebaseRemoteConfig", "fetch: remote config is not available");
        return new Operation(false, null);
    }
}
