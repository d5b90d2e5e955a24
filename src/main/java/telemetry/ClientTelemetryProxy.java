/*
 * Binder proxy for the telemetry service that passes the binder, descriptor and code to its base
 * class.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseBinderProxy;

public final class ClientTelemetryProxy extends BaseBinderProxy {
    public ClientTelemetryProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
