// Stand-in for an ad SDK internal (Unity SCAR adapter error handler).
package adapter;

public interface AdErrorHandler {
}
