// Stand-in for an ad SDK internal (Unity SCAR adapter type NativeAdListener).
package adbase;

public interface NativeAdListener {
}
