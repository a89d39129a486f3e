// Stand-in for a Google Mobile Ads internal (obfuscated: flag T and owner C whose f takes it back).
package l4;

public class pd {
    public boolean T;
    public Owner C;

    public interface Owner {
        void f(pd item);
    }
}
