// Stand-in for an ad SDK internal (Unity SCAR adapter base): the two restored versions in one class.
package adbase;

import android.content.Context;

import adunits.AdUnitLoader;
import lookup.EntryReader;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoaderBase {
    public AdContext adContext;
    public AdUnitLoader unitLoader;
    public LoaderConfig config;
    public EntryReader entryReader;
    public final Map<String, Object> loadedAds = new HashMap<>();

    // Used by app.ads.adapter.AdLoadAdapter.
    public AdLoaderBase(AdContext adContext) {
        this.adContext = adContext;
    }

    // Used by ads.banner.BannerAdLoader.
    public AdLoaderBase(LoaderConfig config) {
        this.config = config;
    }

    public void loadBanner(Context context, adapi.AdRequest request, BannerCallback callback) {
    }

    public void loadInterstitial(Context context, adapi.AdRequest request, InterstitialCallback callback) {
    }

    public void loadAd(Context context, admodel.AdRequest request, AdLoadListener listener) {
    }

    public void loadNativeAd(Context context, admodel.AdRequest request, NativeAdListener listener) {
    }
}
