// Stand-in for an ad SDK internal (SDK log); logs nothing.
package ads;

public final class AdsLog {
    public static void debug(String message) {
    }

    public static void error(String message, Throwable error) {
    }
}
