// Stand-in for Firebase Remote Config's value listener: receives a parameter key and its values.
package util;

public interface ConfigEntry<K, V> {

    void accept(K key, V value);
}
