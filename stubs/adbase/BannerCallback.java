// Stand-in for an ad SDK internal (Unity SCAR adapter type BannerCallback).
package adbase;

public interface BannerCallback {
}
