// Stand-in for a library-internal factory type merged into ActivityResultCallbacks; nothing in the
// app creates one.
package factory;

public interface ValueFactory {
    Object create();
}
