// Stand-in for a Google Mobile Ads internal (obfuscated queue drain: each item of b goes to a.b).
package l4;

import java.util.ArrayDeque;
import java.util.Queue;

public class sp1 {
    public Sink a;
    public final Queue<Object> b = new ArrayDeque<>();

    public interface Sink {
        void b(Object item);
    }
}
