// Stand-in for an SDK internal (obfuscated; only its nested callback type a_2 is named, with no member called).
package k2;

public class q_2 {
    public interface a_2 {
    }
}
