/*
 * On a successful load, stores the task's BannerLoader in the adapter's loadedAds, keyed by the
 * request's unitId.
 */
package app.ads.adapter;

import adapi.AdLoadedListener;

public class BannerLoadedListener implements AdLoadedListener {
  public final BannerLoadTask task;

  public BannerLoadedListener(BannerLoadTask task) {
    this.task = task;
  }

  @Override public void onAdLoaded() {
    task.adapter.loadedAds.put(task.request.unitId, task.loader);
  }
}
