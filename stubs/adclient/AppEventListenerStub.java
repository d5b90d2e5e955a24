// Stand-in for the ads SDK's IAppEventListener stub: a local binder that answers queryLocalInterface with itself; no ads SDK here.
package adclient;

import android.os.Binder;
import android.os.IBinder;

public class AppEventListenerStub extends Binder implements AppEventListener {
    public AppEventListenerStub() {
        attachInterface(this, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
