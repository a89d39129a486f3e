// Stand-in for a Firebase components internal (obfuscated empty Deferred placeholder); keeps no handler.
package c7;

public class c_2 implements b_2 {
    @Override
    public void d(a_2 handler) {
    }
}
