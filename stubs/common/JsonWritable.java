// Stand-in for an ad SDK internal (object that writes itself as JSON).
package common;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
