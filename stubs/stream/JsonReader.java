// Stand-in for com.google.gson.stream.JsonReader as the restored NullSafeTypeAdapter calls it (peek gives the token ordinal + 1; 10 = end of document).
package stream;

public class JsonReader {
    public int peek() {
        return 10;
    }

    public void nextNull() {
    }
}
