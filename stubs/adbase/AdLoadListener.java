// Stand-in for an ad SDK internal (Unity SCAR adapter type AdLoadListener).
package adbase;

public interface AdLoadListener {
}
