/*
 * Connects to the client-telemetry service, supplying the descriptor, start action, feature list,
 * minimum version and extra arguments that the ServiceClient base uses. createServiceInterface
 * turns the returned binder into a ClientTelemetryProxy and reuses a local interface when the
 * binder belongs to this process. The options given at construction contribute only an optional
 * "api" string to the extra arguments.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;
import client.ServiceClient;
import client.TelemetryOptions;

import com.google.android.gms.common.Feature;

import featureset.TelemetryFeatures;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions config;

    public TelemetryServiceClient(
        Context context,
        Looper looper,
        ClientSettings settings,
        TelemetryOptions options,
        ConnectionCallbacks connectionCallbacks,
        OnConnectionFailedListener failedListener
    ) {
        super(context, looper, 270, settings, connectionCallbacks, failedListener);
        this.config = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        ClientTelemetryProxy iClientTelemetryServiceObject;
        // A null binder yields a null interface instead of a proxy.
        if(binder == null) {
            iClientTelemetryServiceObject = null;
        }
        else {
            // queryLocalInterface returns an object only for a binder in this process. That object
            // is reused only if it is already a ClientTelemetryProxy; otherwise a new proxy wraps
            // the binder with the descriptor and code 2.
            IInterface localInterface = binder.queryLocalInterface(
                "com.google.android.gms.common.internal.service.IClientTelemetryService");
            if(localInterface instanceof ClientTelemetryProxy) {
                iClientTelemetryServiceObject = (ClientTelemetryProxy)localInterface;
            }
            else {
                iClientTelemetryServiceObject =
                    new ClientTelemetryProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
            }
        }
        return iClientTelemetryServiceObject;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final Bundle getExtraArgs() {
        TelemetryOptions options = this.config;
        // getClass() throws NullPointerException when no options were given, before the bundle is
        // built.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.api;
        // A null api leaves the bundle empty, so the key is absent instead of holding null.
        if(api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // This descriptor matches the one passed to queryLocalInterface and the proxy in
        // createServiceInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
