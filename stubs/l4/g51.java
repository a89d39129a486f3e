// Stand-in for a Google Mobile Ads internal (obfuscated; a called by TaskRunnable's default kind).
package l4;

public class g51 {
    public void a() {
    }
}
