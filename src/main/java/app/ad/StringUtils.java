package app.ad;

public final class StringUtils {
    /**
     * Concatenation turns a null argument into "null".
     */
    public static String toStringOf(String s) {
        return "" + s;
    }

    /**
     * Appends in argument order, so (16, "a", 5, "b") gives "a5b". The first argument only sets the
     * builder's initial capacity.
     */
    public static StringBuilder buildMessage(int capacity, String first, long number, String last) {
        return new StringBuilder(capacity).append(first).append(number).append(last);
    }
}
