// Stand-in for a Google Mobile Ads internal (obfuscated video player listener).
package l4;

public interface rc0 {
}
