// Stand-in for a Play-services R8 lambda group of API-call bodies; kind 18, the only one used, sends telemetry data to the telemetry service (transaction 1) and completes the call.
package lambdas;

import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.internal.ads.BaseBinderProxy;
import com.google.android.gms.tasks.TaskCompletionSource;

import client.ServiceClient;

public final class IndexedCallback {
    private final Parcelable data;

    /**
     * The kind is ignored here, so every instance takes the kind-18 path.
     */
    public IndexedCallback(int kind, Parcelable data) {
        this.data = data;
    }

    public void accept(AnyClient client, TaskCompletionSource completion) throws RemoteException {
        ((BaseBinderProxy) ((ServiceClient) client).getService()).transactOneway(1, data);
        completion.setResult(null);
    }
}
