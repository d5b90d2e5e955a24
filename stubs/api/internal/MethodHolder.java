// Stand-in for Play-services' TaskApiCall: the features a call needs and the work it does on the client.
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class MethodHolder {
    public final Feature[] requiredFeatures;
    public final boolean autoResolveMissingFeatures;

    public MethodHolder(Feature[] requiredFeatures, boolean autoResolveMissingFeatures) {
        this.requiredFeatures = requiredFeatures;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    public abstract void doExecute(AnyClient client, TaskCompletionSource completion) throws RemoteException;
}
