// Stand-in for a Google Mobile Ads internal (obfuscated; a called by MessengerIpcRunnable kind 3).
package l4;

public class i51 {
    public void a() {
    }
}
