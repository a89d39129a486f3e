// Stand-in for a Google Mobile Ads internal (obfuscated owner of g (s0 takes a result) and h (W takes a flag)).
package l4;

public class a51 {
    public G g;
    public H h;

    public interface G {
        void s0(en1 result);
    }

    public interface H {
        void W(boolean flag);
    }
}
