/*
 * A task with callType 4. Its run removes the null-keyed entry from the client's listenerMap and
 * completes its TaskCompletionSource with Boolean.FALSE. Failure statuses fail the source as
 * ApiException, and runtime errors fail it directly. It registers nothing with PendingCalls and
 * reports that it requires no features.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.PendingCalls;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClearTask extends FeatureTask
{
    public final TaskCompletionSource completer;

    public ClearTask(TaskCompletionSource completer) {
        super(4);
        this.completer = completer;
    }

    @Override
    public final void onFailedStatus(Status status) {
        this.completer.setException(new ApiException(status));
    }

    @Override
    public final void onRuntimeError(RuntimeException ex) {
        this.completer.setException(ex);
    }

    @Override
    public final void runTask(ApiClient apiClient) throws DeadObjectException {
        try {
            // Lets the checked remote exceptions below be caught.
            if (false) {
                throw (DeadObjectException) null;
            }
            this.removeAndNotify(apiClient);
            return;
        }
        catch (DeadObjectException ex) {
            // A dead connection fails the task before rethrowing, so the source is settled even
            // though the exception keeps travelling to the caller.
            this.onFailedStatus(statusFromRemoteException(ex));
            throw ex;
        }
        catch (RemoteException ex2) {
            this.onFailedStatus(statusFromRemoteException(ex2));
        }
        catch (RuntimeException e) {
            this.completer.setException(e);
        }
    }

    @Override
    public final void trackPending(PendingCalls registry, boolean requiresSignIn) {
    }

    @Override
    public final boolean requiresFeatures(ApiClient apiClient) {
        // The lookup result is discarded. The method returns false in every case.
        apiClient.listenerMap.get(null);
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClient apiClient) {
        apiClient.listenerMap.get(null);
        return null;
    }

    public final void removeAndNotify(final ApiClient apiClient) {
        apiClient.listenerMap.remove(null);
        // The result is FALSE whether or not the removal found an entry.
        this.completer.setResult(Boolean.FALSE);
    }
}
