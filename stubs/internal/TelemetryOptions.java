// Stand-in for a Play services internal (client telemetry type TelemetryOptions).
package internal;

public class TelemetryOptions {
}
