/*
 * Runnable run on TaskRunner that starts one interstitial load. It passes itself to the listener,
 * which needs its adapter, loader and request once loading succeeds.
 */
package app.ads.adapter;

import adapi.AdRequest;

import adloaders.InterstitialLoader;

public class InterstitialLoadTask implements Runnable {

  public final AdLoadAdapter adapter;
  public final InterstitialLoader loader;
  public final AdRequest request;

  public InterstitialLoadTask(AdLoadAdapter adapter, InterstitialLoader loader, AdRequest request) {
    this.adapter = adapter;
    this.loader = loader;
    this.request = request;
  }

  @Override public void run() {
    loader.load(new InterstitialLoadedListener(this));
  }
}
