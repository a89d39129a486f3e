package json;

import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/** An interface that is used to serialize instances of the specified type <em>{@code T}</em>. */
public interface JsonSerializer<T> {

  /**
   * Converts src to a tree element. typeOfSrc is the declared type, and context serializes nested
   * values.
   */
  JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
