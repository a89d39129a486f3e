package json;

import common.BaseParseException;

/**
 * Parse failure raised by JSON handling. Each constructor passes straight to the base exception.
 */
public final class JsonException extends BaseParseException {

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
