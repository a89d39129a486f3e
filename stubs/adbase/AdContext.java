// Stand-in for an ad SDK internal (Unity SCAR adapter type AdContext).
package adbase;

public interface AdContext {
}
