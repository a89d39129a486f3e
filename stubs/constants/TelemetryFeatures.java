// Stand-in for a Play services internal (client telemetry feature constants).
package constants;

import features.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature TELEMETRY = new ApiFeature("CLIENT_TELEMETRY");
}
