// Stand-in for a data-transport internal (obfuscated log response reader); reads nothing.
package j3;

import java.io.IOException;
import java.io.Reader;

public class s_2 {
    public static Object a(Reader reader) throws IOException {
        return new m_2();
    }
}
