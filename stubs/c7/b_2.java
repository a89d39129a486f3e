// Stand-in for a Firebase components internal (obfuscated Deferred: d registers a handler).
package c7;

public interface b_2 {
    void d(a_2 handler);
}
