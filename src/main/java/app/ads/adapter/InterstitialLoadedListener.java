/*
 * When the interstitial finishes loading, puts the task's InterstitialLoader into the adapter's
 * loadedAds under the request's unitId.
 */
package app.ads.adapter;

import adapi.AdLoadedListener;

public class InterstitialLoadedListener implements AdLoadedListener {
  public final InterstitialLoadTask task;

  public InterstitialLoadedListener(InterstitialLoadTask task) {
    this.task = task;
  }

  @Override public void onAdLoaded() {
    task.adapter.loadedAds.put(task.request.unitId, task.loader);
  }
}
