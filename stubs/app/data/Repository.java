// Stand-in for a datatransport internal (event store as ActivityCallback uses it); records nothing.
package app.data;

import app.retry.RetryPolicy;

public class Repository {
    public void recordDropped(int count, RetryPolicy.Reason reason, String source) {
    }

    public interface Transformer {
        Object apply(Object input);
    }
}
