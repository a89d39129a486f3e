/*
 * Value type wrapping a non-null name; two instances are equal exactly when their names are equal.
 */
package app.encoding;

import java.util.Objects;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(!(o instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps the hash consistent with equals, because equal names
        // give equal name hashes and therefore equal results.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
