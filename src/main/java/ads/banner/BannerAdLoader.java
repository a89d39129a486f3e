/*
 * Loads banner and native ads in the background and records each loader that finishes. Each load
 * call looks up the cached entry for the request id, builds a loader from it with the request,
 * config and listener, and hands a runnable to TaskRunner. When that loader reports success, its
 * callback stores the loader in the inherited loadedAds under the request id. The cache and reader
 * are built once per instance and shared by every load.
 */
package ads.banner;

import android.content.Context;

import adapi.AdLoadedListener;

import adbase.AdLoadListener;
import adbase.AdLoaderBase;
import adbase.LoaderConfig;
import adbase.NativeAdListener;

import admodel.AdRequest;

import loaders.AdLoader;
import loaders.NativeAdLoader;

import lookup.EntryReader;
import lookup.LookupEntry;

import storage.EntryStore;

import tasks.TaskRunner;

public class BannerAdLoader extends AdLoaderBase {

    public EntryStore adCache;

    public BannerAdLoader(LoaderConfig configuration) {
        super(configuration);
        // The cache is created first because the reader on the next line is built over it.
        adCache = new EntryStore();
        entryReader = new EntryReader(adCache);
    }

    @Override
    public void loadAd(Context context, AdRequest request,
                       AdLoadListener listener) {
        // The cache is indexed by request id, and whatever it holds for that id is cast to
        // LookupEntry and passed on as found.
        LookupEntry entry = (LookupEntry) adCache.entries.get(request.id);
        AdLoader loader = new AdLoader(context, entry, request, config, listener);
        // Only scheduling happens here; the loader is recorded later, from its success callback.
        TaskRunner.execute(new LoadRunnable(this, loader, request));
    }

    @Override
    public void loadNativeAd(Context context, AdRequest request,
                             NativeAdListener nativeCallback) {
        LookupEntry entry = (LookupEntry) adCache.entries.get(request.id);
        NativeAdLoader adLoader = new NativeAdLoader(context, entry, request, config, nativeCallback);
        TaskRunner.execute(new NativeLoadRunnable(this, adLoader, request));
    }

    //------- load runnables ------------------------------------------------

    private static class LoadRunnable implements Runnable {

        private final BannerAdLoader outer;
        private final AdLoader loader;
        private final AdRequest request;

        LoadRunnable(BannerAdLoader outer, AdLoader loader, AdRequest request) {
            this.outer = outer;
            this.loader = loader;
            this.request = request;
        }

        @Override
        public void run() {
            // The callback holds this runnable so that it can reach the outer loader, the request
            // id and this loader when success is reported.
            loader.load(new LoadCallback(this));
        }

        private static class LoadCallback implements AdLoadedListener {

            private final LoadRunnable runnable;

            LoadCallback(LoadRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onAdLoaded() {
                // Only a success report records the loader, so a load that never succeeds adds
                // nothing to loadedAds.
                runnable.outer.loadedAds.put(runnable.request.id, runnable.loader);
            }
        }
    }

    private static class NativeLoadRunnable implements Runnable {

        private final BannerAdLoader outer;
        private final NativeAdLoader nativeLoader;
        private final AdRequest request;

        NativeLoadRunnable(BannerAdLoader outer, NativeAdLoader nativeLoader, AdRequest request) {
            this.outer = outer;
            this.nativeLoader = nativeLoader;
            this.request = request;
        }

        @Override
        public void run() {
            nativeLoader.load(new NativeLoadCallback(this));
        }

        private static class NativeLoadCallback implements AdLoadedListener {

            private final NativeLoadRunnable runnable;

            NativeLoadCallback(NativeLoadRunnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void onAdLoaded() {
                // Mirrors the banner path, keying the native loader by request id in the same
                // loadedAds.
                runnable.outer.loadedAds.put(runnable.request.id, runnable.nativeLoader);
            }
        }
    }

}
