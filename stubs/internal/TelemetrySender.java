// Stand-in for a Play services internal (client telemetry logging client).
package internal;

public interface TelemetrySender {
}
