// Stand-in for a Play services internal (the client telemetry payload TelemetryData).
package internal;

public class TelemetryData {
}
