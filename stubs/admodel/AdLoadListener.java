// Stand-in for an ad SDK internal (Unity SCAR load listener).
package admodel;

public interface AdLoadListener {
    void onAdLoaded();
}
