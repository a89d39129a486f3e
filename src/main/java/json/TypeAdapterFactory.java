package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for a set of related types.
 */
public interface TypeAdapterFactory {

    /**
     * Returns a type adapter for {@code type}.
     *
     * @param type the type being supported by the factory
     * @param gson the Gson object
     * @param <T> the type
     * @return the type adapter
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);

}
