// Stand-in for an ad SDK internal (Unity SCAR loader, banner version); an ad never loads.
package loaders;

import android.content.Context;

import adapi.AdLoadedListener;
import adbase.AdLoadListener;
import adbase.LoaderConfig;
import admodel.AdRequest;
import lookup.LookupEntry;

public class AdLoader {
    public AdLoader(Context context, LookupEntry entry, AdRequest request, LoaderConfig config, AdLoadListener listener) {
    }

    public void load(AdLoadedListener callback) {
    }
}
