/*
 * Adapts a PendingApiCall to the ApiTask contract with callType 1. runTask executes the call on
 * the connected client. Remote errors become INTERNAL_ERROR failures on the call, and a
 * DeadObjectException is recorded and then rethrown to the caller. Runtime errors go through
 * onRuntimeError, which fails the call with DEVELOPER_ERROR. trackPending records the call in the
 * registry's pendingResults with its sign-in flag and attaches a ResultListener over the same
 * registry and call.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.PendingCalls;

import apicall.PendingApiCall;
import apicall.PendingApiCallImpl;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Api.AnyClient;

public final class ApiCallRunner extends ApiTask {
    public final PendingApiCall task;

    public ApiCallRunner(PendingApiCallImpl task) {
        super(1);
        this.task = task;
    }

    @Override
    public final void onFailedStatus(Status status) {
        final PendingApiCall task;
        try {
            task = this.task;
            // getClass() acts only as a null check. A null task throws NullPointerException, which
            // the catch below does not handle because it catches only IllegalStateException.
            task.getClass();
            // The check passes only when the status code is above zero. If it fails, the
            // IllegalStateException is logged below and the failure is never delivered.
            Preconditions.checkState(!(status.getStatusCode() <= 0), "Failed result must not be success");
            task.setFailedResult(status);
        }
        catch (IllegalStateException ex) {
            Log.w("ApiCallRunner", "Exception reporting failure", ex);
        }
    }

    @Override
    public final void onRuntimeError(RuntimeException ex) {
        final String simpleName = ex.getClass().getSimpleName();
        final String localizedMessage = ex.getLocalizedMessage();
        // The capacity covers "Name: message". A null message appends as "null", which
        // String.valueOf counts as 4 characters. Status DEVELOPER_ERROR carries that text.
        final StringBuilder sb = new StringBuilder(String.valueOf(localizedMessage).length() + simpleName.length() + 2);
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        final Status status = new Status(CommonStatusCodes.DEVELOPER_ERROR, sb.toString(), null);
        try {
            final PendingApiCall task = this.task;
            task.getClass();
            // The condition is the literal true, so the check always passes and setFailedResult is
            // reached whenever task is non-null.
            Preconditions.checkState(true, "Failed result must not be success");
            task.setFailedResult(status);
        }
        catch (IllegalStateException ex2) {
            Log.w("ApiCallRunner", "Exception reporting failure", ex2);
        }
    }

    @Override
    public final void runTask(ApiClient apiClient) throws DeadObjectException {
        try {
            final PendingApiCall task = this.task;
            final AnyClient client = apiClient.client;
            task.getClass();
            try {
                // DeadObjectException extends RemoteException, so its catch must come first. It
                // records the failure and rethrows so the caller sees the lost connection, while
                // any other RemoteException is only recorded.
                task.execute(client);
            }
            catch (DeadObjectException ex) {
                task.setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, ex.getLocalizedMessage(), null));
                throw ex;
            }
            catch (RemoteException ex) {
                task.setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, ex.getLocalizedMessage(), null));
            }
        }
        catch (RuntimeException ex) {
            // Also catches runtime errors thrown by setFailedResult inside the inner catches,
            // turning them into a DEVELOPER_ERROR failure.
            this.onRuntimeError(ex);
        }
    }

    @Override
    public final void trackPending(PendingCalls registry, boolean requiresSignIn) {
        final PendingApiCall task = this.task;
        // Stores the call together with its sign-in flag, then attaches a listener built from the
        // same registry and call.
        registry.pendingResults.put(task, requiresSignIn);
        task.addStatusListener(new ResultListener(registry, task));
    }
}
