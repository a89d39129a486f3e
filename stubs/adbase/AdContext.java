// Stand-in for an ad SDK internal (Unity SCAR: the error handler the interstitial adapter base is built with and hands to each loader).
package adbase;

public interface AdContext {
}
