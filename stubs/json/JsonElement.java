// Stand-in for com.google.gson.JsonElement as the restored json.JsonPrimitive extends it (the real one has an abstract deepCopy the copy lacks).
package json;

public abstract class JsonElement {
}
