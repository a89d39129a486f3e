/*
 * Runnable that shows the manager's Unity placement on its activity, reporting show events through
 * a new UnityAdShowListener bound to the same manager.
 */
package ads.unity;

import com.unity3d.ads.UnityAds;

public final class ShowAdTask implements Runnable {

    public final UnityInterstitialManager manager;
    public ShowAdTask( UnityInterstitialManager manager){
        this.manager = manager;
    }

    @Override
    public final void run() {
        UnityAds.show(
                manager.activity,
                manager.placementId,
                new UnityAdShowListener(manager)
        );
    }
}
