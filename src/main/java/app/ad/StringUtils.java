package app.ad;

public final class StringUtils {
    /**
     * Concatenation turns a null argument into "null".
     */
    public static String toStringOf(String s) {
        return "" + s;
    }

    /**
     * Appends in argument order, so (16, "a", 5, "b") gives "a5b". The size only sets the initial
     * capacity.
     */
    public static StringBuilder buildMessage(int size, String suffix, long prefix, String infix) {
        return new StringBuilder(size).append(suffix).append(prefix).append(infix);
    }
}
