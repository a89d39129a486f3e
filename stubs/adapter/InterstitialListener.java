// Stand-in for an ad SDK internal (Unity SCAR interstitial listener).
package adapter;

public interface InterstitialListener {
}
