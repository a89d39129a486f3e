package ads.unity;

import com.unity3d.ads.UnityAds;

public final class ShowAdTask implements Runnable {

    public final UnityInterstitialManager showTask;
    public ShowAdTask( UnityInterstitialManager showTask){
        this.showTask = showTask;
    }

    /**
     * Shows the manager's placement and reports outcomes through a new listener bound to that
     * manager.
     */
    @Override
    public final void run() {
        UnityInterstitialManager task = showTask;
        UnityAds.show(
                task.activity,
                task.placementId,
                new UnityAdShowListener(task)
        );
    }
}
