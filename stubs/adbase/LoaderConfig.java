// Stand-in for an ad SDK internal (Unity SCAR adapter type LoaderConfig).
package adbase;

public interface LoaderConfig {
}
