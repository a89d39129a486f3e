// Stand-in for a Play services internal (client telemetry type ClientConfig).
package internal;

public class ClientConfig {
}
