package json;

import stream.JsonReader;
import stream.JsonWriter2;

/**
 * TypeAdapter that reads and writes JSON nulls itself and hands every other value to the wrapped adapter.
 */
public class NullSafeTypeAdapter extends TypeAdapter<Object> {

    /**
     * Raw type, so values reach the delegate without a generic check.
     */
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) {

        // 9 is the reader's token for a JSON null
        if (in.peek() == 9) {
            // Consume the null token so the reader moves past it before returning.
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter2 out, Object value) {
        // The delegate never receives null on either read or write.
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }

}
