// Stand-in for a Google Mobile Ads internal (obfuscated future callback: zzb success, zza failure).
package l4;

public interface fz1 {
    void zzb(Object result);

    void zza(Throwable error);
}
