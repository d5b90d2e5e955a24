// Stand-in for Play-services' client-telemetry feature set.
package featureset;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] FEATURES = {FEATURE};
}
