// Stand-in for a Play services internal (remote call that sends telemetry data); sends nothing.
package remote;

import internal.TelemetryData;

public class SendTelemetryCall {
    public SendTelemetryCall(TelemetryData data) {
    }
}
