// Stand-in for an ad SDK internal (Unity SCAR loaded listener).
package adapi;

public interface AdLoadedListener {
    void onAdLoaded();
}
