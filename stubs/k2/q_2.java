// Stand-in for an SDK internal (obfuscated holder of the callback interface a_2 that MultiCallbackHandler implements; nothing calls it).
package k2;

public class q_2 {
    public interface a_2 {
    }
}
