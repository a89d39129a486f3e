// Stand-in for a Google Mobile Ads internal (obfuscated one-method callback).
package l4;

public interface ws0 {
    void zza(Object value);
}
