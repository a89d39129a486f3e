// Stand-in for a Google Mobile Ads internal (obfuscated; d called by CallbackDelegate.zza).
package l4;

public class rt0 {
    public void d(String value) {
    }
}
