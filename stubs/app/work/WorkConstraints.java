// Stand-in for a WorkManager type (androidx.work.Constraints as the restored WorkRequest reads it: plain fields); no constraint set.
package app.work;

public class WorkConstraints {
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;

    public boolean hasContentUriTriggers() {
        return false;
    }
}
