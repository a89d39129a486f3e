// Stand-in for a Play services internal (Api descriptor with its client builder and key).
package apis;

import android.content.Context;
import android.os.Looper;

import calls.ConnectionCallback;
import calls.FailureListener;
import internal.ClientConfig;

public class ServiceApi<O> {
    public ServiceApi(String name, ClientBuilder builder, ClientTag<O> tag) {
    }

    public abstract static class ClientBuilder {
        public abstract ServiceClient buildClient(Context context, Looper looper, ClientConfig config,
                Object apiOptions, ConnectionCallback callback, FailureListener failureListener);
    }

    public interface ServiceClient {
    }

    public static class ClientTag<C> {
    }
}
