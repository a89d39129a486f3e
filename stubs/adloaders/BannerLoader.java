// Stand-in for an ad SDK internal (Unity SCAR banner loader); an ad never loads.
package adloaders;

import android.content.Context;

import adapi.AdLoadedListener;
import adapi.AdRequest;
import adbase.AdContext;
import adbase.BannerCallback;
import adunits.AdUnit;

public class BannerLoader {
    public BannerLoader(Context context, AdUnit unit, AdRequest request, AdContext adContext, BannerCallback callback) {
    }

    public void load(AdLoadedListener listener) {
    }
}
