// Stand-in for a Play services internal (API client; ApiInfo says whether it needs Play services and which version).
package app.gms.api;

public class AvailabilityClient {
    public interface ApiInfo {
        boolean requiresGooglePlayServices();

        int getMinApkVersion();
    }
}
