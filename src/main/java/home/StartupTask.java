package home;

import com.evsara.rummy.activity.main.MainActivity;

import app.rummy.ui.RemoteConfigFetchListener;
import remoteconfig.FirebaseRemoteConfig;

/**
 * Runs on the executor at each resume of the home screen: fetches the remote config, whose listener
 * decides whether this device uses the web-view score board.
 */
public final class StartupTask implements Runnable {
    public final MainActivity activity;

    public StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FirebaseRemoteConfig configHolder = FirebaseRemoteConfig.getInstance();
        configHolder.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(activity, configHolder));
    }
}
