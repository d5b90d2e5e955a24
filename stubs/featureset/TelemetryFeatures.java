// Stand-in for Play-services' client-telemetry feature set.
package featureset;

import features.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] FEATURES = {FEATURE};
}
