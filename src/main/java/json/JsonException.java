/*
 * Unchecked JSON error built from a message, a cause or both; Gson callers that catch
 * JsonParseException also catch it.
 */
package json;

import com.google.gson.JsonParseException;

public final class JsonException extends JsonParseException {

  public JsonException(String message) {
    super(message);
  }

  public JsonException(String message, Throwable cause) {
    super(message, cause);
  }

  public JsonException(Throwable cause) {
    super(cause);
  }
}
