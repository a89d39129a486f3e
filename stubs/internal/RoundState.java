// Stand-in for a Play services internal (client telemetry type RoundState).
package internal;

public class RoundState {
}
