// Stand-in for an ad SDK internal (AdColony JSON helpers); reads give 0, writes are dropped.
package app.ad;

public final class JsonUtils {
    public static int getInt(JsonParams params, String key) {
        return 0;
    }

    public static void putInt(JsonParams params, String key, int value) {
    }

    public static void putString(JsonParams params, String key, String value) {
    }
}
