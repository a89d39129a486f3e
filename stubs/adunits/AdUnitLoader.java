// Stand-in for an ad SDK internal (Unity SCAR ad unit loader); loads nothing.
package adunits;

import adcache.AdCacheHolder;

public class AdUnitLoader {
    public AdUnitLoader(AdCacheHolder cache) {
    }
}
