/*
 * Gson adapter wrapper that handles nulls itself, so the wrapped adapter never sees a JSON null on
 * read or a Java null on write.
 */
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter that reads and writes JSON nulls itself and hands every other value to the wrapped adapter.
 */
public class NullSafeTypeAdapter extends TypeAdapter<Object> {

    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader moves past it before null is
            // returned.
            in.nextNull();
            return null;
        }
        // Every other token, including the start of an array or an object, is left for the
        // delegate to read.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

}
