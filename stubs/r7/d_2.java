// Stand-in for a data-transport internal (obfuscated JSON data encoder); writes nothing.
package r7;

import java.io.IOException;
import java.io.Writer;

public class d_2 implements p7.a_2 {
    public void a(Object value, Writer writer) throws IOException {
    }
}
