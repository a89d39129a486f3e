/*
 * Caches availability results per minimum APK version so the resolver is consulted only on a cache
 * miss. checkApkAvailability returns 0 at once for APIs that don't need Google Play services.
 * Otherwise it reads the cached result and, failing that, scans for a higher cached version whose
 * result is 0. It asks the resolver only when that scan also fails, and stores whatever result it
 * settles on.
 */
package app.rummy.connection;

import android.content.Context;
import android.util.SparseIntArray;

import app.gms.api.AvailabilityClient.ApiInfo;
import app.gms.availability.ApiAvailabilityResolver;

import java.util.Objects;

public final class ApiAvailabilityCache {
    public final SparseIntArray apkVersionCache = new SparseIntArray();
    public ApiAvailabilityResolver availabilityResolver;

    public ApiAvailabilityCache(ApiAvailabilityResolver apiAvailability) {
        Objects.requireNonNull(apiAvailability, "null reference");
        this.availabilityResolver = apiAvailability;
    }

    public final int checkApkAvailability(Context context, ApiInfo apiInfo) {
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(apiInfo, "null reference");
        if (!apiInfo.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = apiInfo.getMinApkVersion();
        // -1 is the "not cached" sentinel returned when the key is absent.
        int i = apkVersionCache.get(minApkVersion, -1);
        if (i == -1) {
            // A cached higher version that is available means this one is available too
            int i2 = 0;
            while (true) {
                if (i2 >= apkVersionCache.size()) {
                    i2 = -1;
                    break;
                }
                int keyAt = apkVersionCache.keyAt(i2);
                if (keyAt > minApkVersion && apkVersionCache.get(keyAt) == 0) {
                    break;
                }
                i2++;
            }
            // Example: the cache holds {20: 0} and a request comes for 15; key 20 is greater than
            // 15 and maps to 0, so 0 is stored for 15 without calling the resolver.
            if (i2 == -1) {
                i = availabilityResolver.resolveAvailability(context, minApkVersion);
            } else {
                i = 0;
            }
            apkVersionCache.put(minApkVersion, i);
            return i;
        }
        return i;
    }
}
