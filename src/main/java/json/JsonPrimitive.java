/*
 * Wraps a single JSON boolean, number or string, rejects null at construction, and converts
 * between those forms on request. Equality compares numbers by value rather than by boxed type,
 * and hashCode is kept consistent with that.
 */
package json;

import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
  public final Object value;

  public JsonPrimitive(Boolean bool) {
    value = Objects.requireNonNull(bool);
  }

  public JsonPrimitive(Number number) {
    value = Objects.requireNonNull(number);
  }

  public JsonPrimitive(String string) {
    value = Objects.requireNonNull(string);
  }

  /**
   * Only BigInteger and the boxed integer types count, so a number held as a string, or a Double
   * such as 2.0, is not integral.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  public boolean getAsBoolean() {
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    // Check to see if the value as a String is "true" in any case.
    return Boolean.parseBoolean(getAsString());
  }

  public Number getAsNumber() {
    // A string value is wrapped lazily, so "12" becomes a number without being parsed until a
    // numeric getter is used.
    return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  public String getAsString() {
    if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else {
      return (String) value;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null || obj.getClass() != JsonPrimitive.class) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }

    // When both values are integral they are compared as longs, so Integer 1 equals Long 1.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    // Mixed numbers are compared as doubles, so Integer 1 equals Double 1.0. Two NaNs count as
    // equal even though NaN == NaN is false.
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      double b = other.getAsNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    // Otherwise plain equals applies, so the string "1" and the number 1 differ.
    return value.equals(other.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    // Integral values hash their double too, since equals compares mixed numbers as doubles, so 1
    // and 1.0 hash alike.
    if (isIntegral(this)) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }
}
