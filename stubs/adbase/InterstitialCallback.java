// Stand-in for an ad SDK internal (Unity SCAR: the listener an interstitial load reports to).
package adbase;

public interface InterstitialCallback {
}
