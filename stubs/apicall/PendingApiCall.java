// Stand-in for Play-services' BaseImplementation.ApiMethodImpl: a pending result whose work runs on the client.
package apicall;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class PendingApiCall extends BasePendingResult<Result> {
    protected PendingApiCall(Looper looper) {
        super(looper);
    }

    public abstract void execute(AnyClient client) throws RemoteException;

    /**
     * A success status is accepted here; the Play-services setFailedResult rejects it with
     * IllegalArgumentException.
     */
    public final void setFailedResult(Status status) {
        setResult(createFailedResult(status));
    }
}
