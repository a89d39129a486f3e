// Stand-in for an ad SDK internal (Unity SCAR: the error handler the banner adapter base is built with and hands to each loader).
package adbase;

public interface LoaderConfig {
}
