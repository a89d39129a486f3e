// Stand-in for Play Core's AppUpdateOptions (named UpdateOptions in this code).
package update;

public final class UpdateOptions {

    private UpdateOptions() {
    }

    public static UpdateOptions of(int appUpdateType) {
        return new UpdateOptions();
    }
}
