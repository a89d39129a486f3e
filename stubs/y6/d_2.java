// Stand-in for a Firebase components internal (obfuscated ComponentFactory, as TransportCallbackHandler uses it).
package y6;

public interface d_2 {
    Object b(b_2 container);
}
