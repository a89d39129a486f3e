// Stand-in for an ad SDK internal (JSON map writer); writes nothing.
package common;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonMaps {
    public static void write(JsonWriter writer, Map map) throws IOException {
    }
}
