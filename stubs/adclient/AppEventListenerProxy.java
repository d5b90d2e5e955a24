// Stand-in for the ads SDK's IAppEventListener proxy over a remote binder; no ads SDK here.
package adclient;

import android.os.IBinder;

public final class AppEventListenerProxy implements AppEventListener {
    private final IBinder binder;

    public AppEventListenerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
