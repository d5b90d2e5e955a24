/*
 * Defines the client-telemetry API descriptor once, in the static initializer, and sends telemetry
 * data through the base ApiClient. sendTelemetryData builds a call that requires the telemetry
 * feature, turns off auto-resolution and wraps the data in an indexed callback, then executes it
 * with the first argument 2.
 */
package telemetry;

import android.content.Context;

import api.ApiClient;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi.Settings;
import api.internal.ApiCall;

import apidef.ApiDescriptor;

import builders.ClientBuilder;

import com.google.android.gms.common.internal.TelemetryData;

import com.google.android.gms.common.Feature;

import featureset.TelemetryFeatures;

import com.google.android.gms.common.api.Api.ClientKey;

import lambdas.IndexedCallback;

import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends ApiClient {
    public static final ApiDescriptor API;

    static {
        ClientKey key = new ClientKey();
        ClientBuilder builder = new ClientBuilder(3);

        API =
            new ApiDescriptor("ClientTelemetry.API", builder, key);
    }

    public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, Settings settings) {
        super(context, api, options, settings);
    }

    public final Task sendTelemetryData(TelemetryData data) {

        ApiCall call = new ApiCall();
        call.features = new Feature[]{TelemetryFeatures.FEATURE};
        call.autoResolve = false;
        call.executor = new IndexedCallback(18, data);

        // The configured call is copied into a new ApiCall built from its features, autoResolve
        // flag and methodKey, and that copy is what gets executed.
        return this.execute(2, new ApiCall(call, call.features, call.autoResolve, call.methodKey));
    }
}
