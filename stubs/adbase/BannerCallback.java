// Stand-in for an ad SDK internal (Unity SCAR: the listener a banner load reports to).
package adbase;

public interface BannerCallback {
}
