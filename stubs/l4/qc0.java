// Stand-in for a Google Mobile Ads internal (obfuscated video view holding its listener D).
package l4;

public class qc0 {
    public rc0 D;
}
