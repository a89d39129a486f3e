// Stand-in for a library-internal value source merged into ActivityResultCallbacks; nothing in the
// app asks it for a value.
package source;

public interface ValueSource {
    interface Callback {
        Object get();
    }
}
