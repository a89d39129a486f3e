// Stand-in for an ad SDK internal (ironSource helper: a listener whose outer object is the interstitial holder).
package app.ads;

public class AdHelper {
    public static class SwipeAndListenOnceListener {
        public Object get_outer() {
            return null;
        }
    }
}
