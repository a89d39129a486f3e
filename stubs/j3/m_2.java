// Stand-in for a data-transport internal (obfuscated log response: a is the next request wait).
package j3;

public class m_2 {
    public long a;
}
