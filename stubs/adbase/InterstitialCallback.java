// Stand-in for an ad SDK internal (Unity SCAR adapter type InterstitialCallback).
package adbase;

public interface InterstitialCallback {
}
