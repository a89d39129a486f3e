// Stand-in for com.google.gson.stream.JsonWriter as the restored NullSafeTypeAdapter calls it; writes nothing.
package stream;

public class JsonWriter2 {
    public void nullValue() {
    }
}
