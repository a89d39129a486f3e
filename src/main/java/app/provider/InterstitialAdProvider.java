/*
 * Picks the interstitial ad manager for the activity that owns the AdManager. A SUBSCRIBE_STATE of
 * 0 gives NoAdManager. Otherwise the first instanceof check that matches the activity chooses
 * between an ad-unit manager and placement-based managers. The AddRound and ReEntry paths also
 * store an incremented AD_COUNT, and ReEntry alternates its implementation by that count.
 */
package app.provider;

import android.util.Log;

import app.settings.SettingKey;

import ads.adunit.AdUnitInterstitialManager;
import ads.alternate.AlternateInterstitialManager;
import ads.core.AdManager;
import ads.disabled.NoAdManager;
import ads.unity.UnityInterstitialManager;

import com.evsara.rummy.R;
import com.evsara.rummy.activity.addplayer.AddPlayerActivity;
import com.evsara.rummy.activity.addround.AddRoundActivity;
import com.evsara.rummy.activity.newgame.NewGameActivity;
import com.evsara.rummy.activity.reentry.ReEntryActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class InterstitialAdProvider implements Provider {
    public final CallbackDelegate holder;
    public final Provider<AdManager> adManagerProvider;

    public InterstitialAdProvider(CallbackDelegate holder, Provider<AdManager> adManagerProvider) {
        this.holder = holder;
        this.adManagerProvider = adManagerProvider;
    }

    @Override
    public Object get() {
        AdManager adManager = adManagerProvider.get();
        Objects.requireNonNull(holder);
        Objects.requireNonNull(adManager);
        // This check runs before the ad count is read or saved, so this path never changes
        // AD_COUNT.
        if (SettingKey.SUBSCRIBE_STATE.asInt() == 0) {
            return new NoAdManager();
        }

        SettingKey adCountSettingKey = SettingKey.AD_COUNT;
        // Read once, here. The saves below store adCount + 1 as a string, but the branches keep
        // using this pre-increment value.
        long adCount = adCountSettingKey.asLong();
        Log.d("AdFactory", "RummyAd getAdManager: ad count " + adCount);

        // NewGameActivity gets an ad-unit manager with its own resource id and leaves the count
        // untouched.
        if (adManager.activity instanceof NewGameActivity) {
            AdUnitInterstitialManager ad = new AdUnitInterstitialManager(adManager.activity);
            ad.adUnitId = adManager.activity.getResources().getString(R.string.ad_id_interstitial_new_game_activity);
            return ad;
        }

        if (adManager.activity instanceof AddRoundActivity) {
            // Each AddRound visit raises the stored count by one, for example from 3 to 4.
            adManager.settingsStore.saveValue(adCountSettingKey, String.valueOf(adCount + 1));
            AdUnitInterstitialManager ad = new AdUnitInterstitialManager(adManager.activity);
            ad.adUnitId = adManager.activity.getResources().getString(R.string.ad_id_interstitial_add_round_activity);
            return ad;
        }

        if (adManager.activity instanceof ReEntryActivity) {
            adManager.settingsStore.saveValue(adCountSettingKey, String.valueOf(adCount + 1));

            // Alternate between the two ad implementations by the stored ad count
            if (adCount % 2 == 0) {
                AlternateInterstitialManager ad = new AlternateInterstitialManager(adManager.activity);
                ad.placementId = "NewGame";
                return ad;
            }

            UnityInterstitialManager ad = new UnityInterstitialManager(adManager.activity);
            ad.placementId = "common_ads";
            return ad;
        }

        // AddPlayerActivity always gets Unity with "common_ads" and does not touch the count.
        if (adManager.activity instanceof AddPlayerActivity) {
            UnityInterstitialManager ad = new UnityInterstitialManager(adManager.activity);
            ad.placementId = "common_ads";
            return ad;
        }

        // Since instanceof also matches subclasses, only activities outside all four types reach
        // this point, where they fail at runtime.
        throw new RuntimeException("Unknown activity type " + adManager.activity.getClass().getSimpleName());
    }

}
