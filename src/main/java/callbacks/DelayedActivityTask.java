package callbacks;

import com.evsara.rummy.activity.main.MainActivity;

/**
 * Kind 1: ten seconds after the first tap on the subscription item the tap count starts again.
 */
public final class DelayedActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DelayedActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.unlockTapCount.set(0);
    }
}
