// Stand-in for Play Core's AppUpdateOptions.
package update;

public final class AppUpdateOptions {

    private AppUpdateOptions() {
    }

    public static AppUpdateOptions of(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
