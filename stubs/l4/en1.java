// Stand-in for a Google Mobile Ads internal (obfuscated result type).
package l4;

public class en1 {
}
