// Stand-in for Play-services' TaskApiCall builder and the call it builds, which runs the builder's executor.
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import lambdas.IndexedCallback;

public class ApiCall extends MethodHolder {
    public Feature[] features;
    public boolean autoResolve = true;
    public IndexedCallback executor;
    public int methodKey;
    private final ApiCall builder;

    public ApiCall() {
        super(null, true);
        this.builder = null;
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
        super(features, autoResolve);
        this.builder = builder;
        this.methodKey = methodKey;
    }

    @Override
    public void doExecute(AnyClient client, TaskCompletionSource completion) throws RemoteException {
        builder.executor.accept(client, completion);
    }
}
