/*
 * Builder that the telemetry API descriptor uses to create its service client; buildClient passes
 * every argument on to a TelemetryServiceClient unchanged, apart from narrowing apiOptions.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import apis.ServiceApi;

import calls.ConnectionCallback;
import calls.FailureListener;

import internal.ClientConfig;
import internal.TelemetryOptions;

public final class TelemetryClientFactory
    extends ServiceApi.ClientBuilder {

  @Override
  public final ServiceApi.ServiceClient buildClient(
      @NonNull final Context context,
      @NonNull final Looper looper,
      @NonNull final ClientConfig config,
      @NonNull final Object apiOptions,
      @NonNull final ConnectionCallback callback,
      @NonNull final FailureListener failureListener) {
    // The cast throws ClassCastException if the options given are not TelemetryOptions.
    return new TelemetryServiceClient(
        context,
        looper,
        config,
        (TelemetryOptions) apiOptions,
        callback,
        failureListener);
  }
}
