// Stand-in for an ad SDK internal (Unity SCAR signal info).
package signals;

public class SignalInfo {
}
