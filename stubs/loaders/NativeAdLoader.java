// Stand-in for an ad SDK internal (Unity SCAR native loader); an ad never loads.
package loaders;

import android.content.Context;

import adbase.LoaderConfig;
import adbase.NativeAdListener;
import adapi.AdLoadedListener;
import admodel.AdRequest;
import lookup.LookupEntry;

public class NativeAdLoader {
    public NativeAdLoader(Context context, LookupEntry entry, AdRequest request, LoaderConfig config, NativeAdListener listener) {
    }

    public void load(AdLoadedListener callback) {
    }
}
