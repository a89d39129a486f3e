// Stand-in for a datatransport internal (dropped-event reasons).
package app.retry;

public class RetryPolicy {
    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
