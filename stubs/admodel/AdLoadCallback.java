// Stand-in for an ad SDK internal (Unity SCAR load callback, banner version).
package admodel;

public interface AdLoadCallback {
    void onAdLoaded();
}
