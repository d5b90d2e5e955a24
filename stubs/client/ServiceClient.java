// Stand-in for Play-services' GmsClient: binds the service its start action names and builds the service interface from the binder; no Play services here, so the bind is answered only where a service is served.
package client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

import api.internal.ConnectionCallbacks;
import clientcore.BaseClient;

public abstract class ServiceClient implements BaseClient, ServiceConnection {
    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener failedListener;
    private IInterface service;
    private boolean bound;

    /**
     * looper, serviceId and settings are ignored here; BaseGmsClient uses the looper for its
     * callback handler and keeps the settings.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getFeatures();

    public abstract Bundle getExtraArgs();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresGooglePlayServices();

    @Override
    public void connect() {
        Intent intent = new Intent(getStartServiceAction());
        if (requiresGooglePlayServices()) {
            intent.setPackage("com.google.android.gms");
        }
        intent.putExtras(getExtraArgs());
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound) {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public void disconnect(String reason) {
        service = null;
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }

    /**
     * Throws DeadObjectException whenever no service is set, whereas BaseGmsClient throws it only
     * while disconnecting and throws IllegalStateException when not connected.
     */
    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException("Not connected");
        }
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = createServiceInterface(binder);
        if (service == null) {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        } else {
            connectionCallbacks.onConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        connectionCallbacks.onConnectionSuspended(BaseGmsClient.BaseConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED);
    }
}
