// Stand-in for an ad SDK internal (Unity SCAR: the listener a native ad load reports to).
package adbase;

public interface NativeAdListener {
}
