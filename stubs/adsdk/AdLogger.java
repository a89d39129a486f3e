// Stand-in for a Google Mobile Ads internal (SDK logger); logs nothing.
package adsdk;

public final class AdLogger {
    public static void log(String message) {
    }
}
