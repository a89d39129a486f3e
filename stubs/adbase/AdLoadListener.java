// Stand-in for an ad SDK internal (Unity SCAR: the listener a banner ad load reports to).
package adbase;

public interface AdLoadListener {
}
