// Stand-in for Play-services' TelemetryLoggingOptions: the API name sent with telemetry.
package client;

import com.google.android.gms.common.api.Api;

public final class TelemetryOptions implements Api.ApiOptions.Optional {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
