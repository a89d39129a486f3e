// Stand-in for a Google Mobile Ads internal (obfuscated; zzi called by MessengerIpcRunnable kind 1).
package l4;

public class o00 {
    public void zzi() {
    }
}
