/*
 * Starts banner and interstitial ad loads. Each load method looks up the AdUnit for request.unitId
 * in adCache and wraps it with the context, request and callback in a loader. It then hands a task
 * to TaskRunner. When loading succeeds, that task's listener stores the loader in the inherited
 * loadedAds under the same unitId.
 */
package app.ads.adapter;

import android.content.Context;

import adapi.AdRequest;

import adloaders.BannerLoader;
import adloaders.InterstitialLoader;

import adunits.AdUnit;
import adunits.AdUnitLoader;

import tasks.TaskRunner;

import adcache.AdCacheHolder;

import adbase.AdContext;
import adbase.AdLoaderBase;
import adbase.BannerCallback;
import adbase.InterstitialCallback;

public class AdLoadAdapter extends AdLoaderBase {
  public AdCacheHolder adCache;

  public AdLoadAdapter(AdContext adContext) {
    super(adContext);
    // The cache is created before unitLoader, so the unit loader and the lookups below share this
    // one AdCacheHolder instance.
    adCache = new AdCacheHolder();
    unitLoader = new AdUnitLoader(adCache);
  }

  @Override public void loadBanner(Context context, AdRequest request, BannerCallback callback) {
    BannerLoader loader = new BannerLoader(context, (AdUnit) adCache.units.get(request.unitId),
        request, adContext, callback);
    // Loading runs on TaskRunner, so this method returns before the ad has loaded.
    TaskRunner.execute(new BannerLoadTask(this, loader, request));
  }

  @Override
  public void loadInterstitial(Context context, AdRequest request, InterstitialCallback callback) {
    InterstitialLoader loader = new InterstitialLoader(context,
        (AdUnit) adCache.units.get(request.unitId), request, adContext, callback);
    TaskRunner.execute(new InterstitialLoadTask(this, loader, request));
  }
}
