/*
 * Sets up app-wide services when the process starts: the lazily built dependency component and its
 * initializer, the billing connection, the Google Mobile Ads SDK, and Unity Ads when the stored
 * subscription state is nonzero. When that state is zero, an analytics event noting that ads are
 * off is logged instead. Unity callbacks are only logged, and errors are also sent to Firebase
 * Analytics.
 */
package com.evsara.rummy;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.settings.SettingKey;

import di.AppComponent;
import di.AppModule;

public class RummyApplication extends Application
{
    public AppComponent appComponent;
    
    /**
     * The component is created on the first call and then reused, so onCreate and later callers
     * share one instance.
     */
    public AppComponent getAppComponent() {
        if (this.appComponent == null) {
            this.appComponent = new AppComponent(new AppModule(this), null);
        }
        return this.appComponent;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        this.getAppComponent().initializerProvider.get().init();
        final BillingManager instance = BillingManager.getInstance(this);
        // The setup listener is given the same BillingManager instance whose client is connecting.
        instance.billingClient.startConnection(new BillingSetupListener(instance));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus) {
                Log.d("RummyApplication", "RummyAd Admob onInitializationComplete: ");
            }
        });
        // The listener is added before initialize so that events raised during initialization
        // reach it.
        if (SettingKey.SUBSCRIBE_STATE.asInt() != 0) {
            UnityAds.addListener(new UnityAdsListener());
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        }
        else {
            FirebaseAnalytics.getInstance(this).logEvent("ads_disabled", null);
        }
    }
    
    public class UnityAdsListener implements IUnityAdsListener
    {
        @Override
        public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String s) {
            Log.d("RummyApplication", "RummyAd listener onUnityAdsError: " + s);
            // The error message is appended to the event name, so each distinct message is logged
            // as its own event.
            FirebaseAnalytics.getInstance(RummyApplication.this).logEvent("unity_ad_l_er_" + s, null);
        }
        
        @Override
        public void onUnityAdsFinish(final String s, final UnityAds.FinishState finishState) {
            Log.d("RummyApplication", "RummyAd listener onUnityAdsFinish: " + s);
        }
        
        @Override
        public void onUnityAdsReady(final String s) {
            Log.d("RummyApplication", "RummyAd listener onUnityAdsReady: " + s);
        }
        
        @Override
        public void onUnityAdsStart(final String s) {
            Log.d("RummyApplication", "RummyAd listener onUnityAdsStart: " + s);
        }
    }
}
