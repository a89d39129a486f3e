// Stand-in for a Google Mobile Ads internal (obfuscated video player listener: c reports an event, d finishes).
package l4;

public class yc0 implements rc0 {
    public void c(String event) {
    }

    public void d() {
    }
}
