// Stand-in for Play-services' API task that names the features it needs from the service.
package api.internal;

import com.google.android.gms.common.Feature;

public abstract class FeatureTask extends ApiTask {
    public FeatureTask(int callType) {
        super(callType);
    }

    public abstract boolean requiresFeatures(ApiClient apiClient);

    public abstract Feature[] getRequiredFeatures(ApiClient apiClient);
}
