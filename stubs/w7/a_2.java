// Stand-in for a Firebase components internal (obfuscated Deferred; a_3 is its DeferredHandler).
package w7;

public interface a_2 {
    interface a_3 {
        void c(b_2 provider);
    }
}
