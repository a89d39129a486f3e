/*
 * Runnable that TaskRunner executes to start one banner load. It keeps the adapter, loader and
 * request so its listener can file the loaded banner.
 */
package app.ads.adapter;

import adapi.AdRequest;

import adloaders.BannerLoader;

public class BannerLoadTask implements Runnable{

  public final AdLoadAdapter adapter;
  public final BannerLoader loader;
  public final AdRequest request;

  public BannerLoadTask(AdLoadAdapter adapter, BannerLoader loader, AdRequest request) {
    this.adapter = adapter;
    this.loader = loader;
    this.request = request;
  }

  @Override public void run() {
    loader.load(new BannerLoadedListener(this));
  }
}
