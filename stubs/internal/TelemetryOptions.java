// Stand-in for a Play services internal (TelemetryLoggingOptions: the options of the client telemetry API).
package internal;

public class TelemetryOptions {
}
