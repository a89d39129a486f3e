package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

import apis.ApiHandle;
import apis.ServiceApi;

import calls.TaskCall;

import constants.TelemetryFeatures;

import features.ApiFeature;

import internal.TelemetryData;
import internal.TelemetryOptions;
import internal.TelemetrySender;

import remote.SendTelemetryCall;

import tasks.ResultTask;

/**
 * Handle for the client telemetry API; sendData wraps a TelemetryData in a SendTelemetryCall and runs
 * it.
 */
public final class TelemetryClient extends ApiHandle<TelemetryOptions>
    implements TelemetrySender {

  public TelemetryClient(
      @NonNull final Context context,
      @NonNull final TelemetryOptions options) {
    // Every instance uses the shared API descriptor and the default config.
    super(context, API, options, Config.DEFAULT);
  }

  @NonNull
  public final ResultTask<Void> sendData(@NonNull final TelemetryData data) {
    var builder =
        new TaskCall.Builder();
    // The call declares that it needs the TELEMETRY feature.
    builder.features =
        new ApiFeature[] {TelemetryFeatures.TELEMETRY};
    builder.autoResolve = false;
    // One call per send; the data is handed over as given.
    builder.call = new SendTelemetryCall(data);
    return execute(2, builder.build());
  }

  /**
   * Api descriptor for client telemetry.
   */
  public static final ServiceApi<TelemetryOptions>
      API = new ServiceApi<>(
      "ClientTelemetry.API",
      new TelemetryClientFactory(),
      new ServiceApi.ClientTag<>());
}
