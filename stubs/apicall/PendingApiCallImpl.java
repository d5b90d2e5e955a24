// Stand-in for a Play-services API method whose result is its status.
package apicall;

import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class PendingApiCallImpl extends PendingApiCall {
    protected PendingApiCallImpl(Looper looper) {
        super(looper);
    }

    @Override
    protected Result createFailedResult(Status status) {
        return status;
    }
}
