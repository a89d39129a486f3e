package ads.adunit;

import android.app.Activity;

import ads.disabled.NoAdManager;

/**
 * The interstitial of the ad unit adUnitId. No ad network answers here, so, like NoAdManager, it shows
 * nothing and reports the ad finished at once.
 */
public final class AdUnitInterstitialManager extends NoAdManager {
    public final Activity activity;
    public String adUnitId;

    public AdUnitInterstitialManager(Activity activity) {
        this.activity = activity;
    }
}
