package ads.alternate;

import android.app.Activity;

import ads.disabled.NoAdManager;

/**
 * The interstitial of the ad unit placementId. No ad network answers here, so, like NoAdManager, it shows
 * nothing and reports the ad finished at once.
 */
public final class AlternateInterstitialManager extends NoAdManager {
    public final Activity activity;
    public String placementId;

    public AlternateInterstitialManager(Activity activity) {
        this.activity = activity;
    }
}
