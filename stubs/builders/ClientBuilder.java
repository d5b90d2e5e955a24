// Stand-in for Play-services' client builders (an R8 group): kind 3 builds the telemetry service client.
package builders;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import api.internal.ConnectionCallbacks;
import client.ServiceClient;
import client.TelemetryOptions;
import telemetry.TelemetryServiceClient;

public final class ClientBuilder {
    private final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    public ServiceClient buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        // Any kind but 3 throws in this stub, whereas Play services' client builders each build
        // their own client.
        if (kind != 3) {
            throw new UnsupportedOperationException("No client of kind " + kind + " is built here");
        }
        return new TelemetryServiceClient(context, looper, settings, (TelemetryOptions) options, callbacks, failedListener);
    }
}
