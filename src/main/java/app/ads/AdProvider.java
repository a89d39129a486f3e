/*
 * Loads interstitial and rewarded ads through a task passed to TaskRunner and, once a load reports
 * success, records the loader under its placement id in the inherited loadedAds. Each load call
 * looks up the signal info for the request's placement in adUnits, builds a loader and hands a
 * task to TaskRunner. The constructor gives adUnits to the signals collector as well, so both
 * share one store. The task starts the load with a listener that holds the task, so the callback
 * can reach the provider, the loader and the request.
 */
package app.ads;

import android.content.Context;

import adapi.AdLoadedListener;

import adapter.AdErrorHandler;
import adapter.AdapterBase;
import adapter.InterstitialListener;
import adapter.RewardedListener;

import adloader.InterstitialAdLoader;
import adloader.RewardedAdLoader;

import admodel.AdRequestInfo;

import signals.SignalInfo;
import signals.SignalsCollector;

import storage.SignalStore;

import tasks.TaskRunner;

public class AdProvider extends AdapterBase
{
    public SignalStore adUnits;
    
    public AdProvider(final AdErrorHandler errorHandler) {
        super(errorHandler);
        this.adUnits = new SignalStore();
        this.signalsCollector = new SignalsCollector(this.adUnits);
    }
    
    @Override
    public void loadInterstitial(final Context context, final AdRequestInfo request, final InterstitialListener listener) {
        // The lookup uses placementId, the same key that onAdLoaded later stores the loader under,
        // so signals and loaded ads line up per placement.
        final SignalInfo signalInfo = (SignalInfo) this.adUnits.values.get(request.placementId);
        final InterstitialAdLoader value = new InterstitialAdLoader(context, signalInfo, request, this.errorHandler, listener);
        // The loader is not stored here; it reaches loadedAds only once the listener built in the
        // task's run reports a load.
        TaskRunner.execute(new InterstitialTask(this, value, request));
    }
    
    @Override
    public void loadRewardedAd(final Context context, final AdRequestInfo request, final RewardedListener listener) {
        final SignalInfo signalInfo = (SignalInfo) this.adUnits.values.get(request.placementId);
        final RewardedAdLoader value = new RewardedAdLoader(context, signalInfo, request, this.errorHandler, listener);
        TaskRunner.execute(new RewardedTask(this, value, request));
    }
    
    public static class InterstitialTask implements Runnable
    {
        public final InterstitialAdLoader ad;
        public final AdProvider provider;
        public final AdRequestInfo unit;
        
        public InterstitialTask(final AdProvider provider, final InterstitialAdLoader ad, final AdRequestInfo unit) {
            this.provider = provider;
            this.ad = ad;
            this.unit = unit;
        }
        
        @Override
        public void run() {
            // The listener keeps this task, not the loader alone, because it needs the provider
            // and the request's placementId as well.
            this.ad.load(new InterstitialLoadedListener(this));
        }
    }
    
    public static class InterstitialLoadedListener implements AdLoadedListener
    {
        public final InterstitialTask task;
        
        public InterstitialLoadedListener(final InterstitialTask task) {
            this.task = task;
        }
        
        @Override
        public void onAdLoaded() {
            // Only a load reported through onAdLoaded stores the loader, keyed by the request's
            // placementId.
            this.task.provider.loadedAds.put(this.task.unit.placementId, this.task.ad);
        }
    }
    
    public static class RewardedTask implements Runnable
    {
        public final RewardedAdLoader ad;
        public final AdProvider provider;
        public final AdRequestInfo unit;
        
        public RewardedTask(final AdProvider provider, final RewardedAdLoader ad, final AdRequestInfo unit) {
            this.provider = provider;
            this.ad = ad;
            this.unit = unit;
        }
        
        @Override
        public void run() {
            this.ad.load(new RewardedLoadedListener(this));
        }
    }
    
    public static class RewardedLoadedListener implements AdLoadedListener
    {
        public final RewardedTask task;
        
        public RewardedLoadedListener(final RewardedTask task) {
            this.task = task;
        }
        
        @Override
        public void onAdLoaded() {
            // Same as the interstitial path, but stores the rewarded loader.
            this.task.provider.loadedAds.put(this.task.unit.placementId, this.task.ad);
        }
    }
}
