// Stand-in for an ad SDK internal (Unity SCAR native loader); an ad never loads.
package loaders;

import android.content.Context;

import adapi.AdLoadedListener;
import adbase.LoaderConfig;
import adbase.NativeAdListener;
import admodel.AdRequest;
import lookup.LookupEntry;

public class NativeAdLoader {
    public NativeAdLoader(Context context, LookupEntry entry, AdRequest request, LoaderConfig config, NativeAdListener listener) {
    }

    public void load(AdLoadedListener callback) {
    }
}
