// Stand-in for a Play services internal (remote call that sends telemetry data); sends nothing.
package remote;

import internal.RoundState;

public class SendTelemetryCall {
    public final RoundState state;

    public SendTelemetryCall(RoundState state) {
        this.state = state;
    }
}
