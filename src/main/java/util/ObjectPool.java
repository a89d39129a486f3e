/*
 * Fixed-size stack of reusable objects: release pushes an instance, and acquire pops the one
 * released most recently. When built from a size and a map instead, it writes that size and map as
 * JSON through writeTo.
 */
package util;

import android.util.JsonWriter;

import common.JsonMaps;
import common.JsonWritable;

import java.io.IOException;
import java.util.Map;

public class ObjectPool implements JsonWritable {

    // Holds the pooled instances as an Object[], or the parameter map when built for JSON output.
    public final Object pool;
    public int size;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    public ObjectPool(int size, Map pool) {
        this.size = size;
        this.pool = pool;
    }

    public Object acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            Object instance = ((Object[]) pool)[lastPooledIndex];
            ((Object[]) pool)[lastPooledIndex] = null;
            size--;
            return instance;
        }
        // An empty pool returns null, so the caller must then create a new instance.
        return null;
    }

    public boolean release(Object instance) {
        // The check is by identity, so releasing the same object twice throws, while an equal but
        // distinct object is accepted.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < ((Object[]) pool).length) {
            ((Object[]) pool)[size] = instance;
            size++;
            return true;
        }
        // For example, with capacity 2 after releasing a and b, releasing c returns false and the
        // pool keeps a and b.
        return false;
    }

    private boolean isInPool(Object instance) {
        for (int i = 0; i < size; i++) {
            if (((Object[]) pool)[i] == instance) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        // A name is written first, so the writer must already be inside an open object.
        jsonWriter.name("params")
                .beginObject()
                .name("firstline")
                .beginObject()
                .name("code")
                .value(size)
                .endObject();
        JsonMaps.write(jsonWriter, (Map) pool);
        jsonWriter.endObject();
    }
}
