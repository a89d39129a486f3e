/*
 * Two-field holder with value-based equality. It is usable as a map key only while its fields stay
 * unchanged.
 */
package util;

import java.util.Objects;

public class MutablePair<F, S> {
    public F first;
    public S second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutablePair)) {
            return false;
        }

        MutablePair<?, ?> p = (MutablePair<?, ?>) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) hash alike, and a pair of two equal values hashes to 0.
        return ((first == null) ? 0 : first.hashCode()) ^
                ((second == null) ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " "
                + second + "}";
    }
}
