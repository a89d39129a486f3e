// Stand-in for com.google.gson.TypeAdapter as the restored NullSafeTypeAdapter calls it (no IOException; R8-unboxed token ints).
package json;

import stream.JsonReader;
import stream.JsonWriter2;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader in);

    public abstract void write(JsonWriter2 out, T value);
}
