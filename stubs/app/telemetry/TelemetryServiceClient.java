// Stand-in for a Play services internal (client telemetry service client); connects to nothing.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import apis.ServiceApi;
import calls.ConnectionCallback;
import calls.FailureListener;
import internal.ClientConfig;
import internal.TelemetryOptions;

public class TelemetryServiceClient implements ServiceApi.ServiceClient {
    public TelemetryServiceClient(Context context, Looper looper, ClientConfig config, TelemetryOptions options,
                                  ConnectionCallback callback, FailureListener failureListener) {
    }
}
