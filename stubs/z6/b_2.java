// Stand-in for a Firebase components internal (obfuscated lazy deferred proxy: c is the current
// source, d the handlers waiting for the real one).
package z6;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    public c7.b_2 c = new c7.c_2();
    public final Set<c7.a_2> d = new HashSet<>();
}
