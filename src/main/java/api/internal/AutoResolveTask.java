/*
 * Runs a MethodHolder against the connected client and settles a TaskCompletionSource with the
 * outcome. runTask hands the client and the completion source to doExecute. A DeadObjectException
 * is rethrown without settling the task, other remote errors go through onFailedStatus, and
 * runtime errors fail the task directly. The feature queries return the method's flag and its
 * feature list. trackPending registers the completion source and attaches a CompletionAction.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.PendingCalls;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import apidef.CompletionAction;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AutoResolveTask extends FeatureTask {
    public final TaskCompletionSource completer;
    public final StatusExceptionMapper exceptionMapper;
    public final MethodHolder method;

    public AutoResolveTask(int callType, MethodHolder method, TaskCompletionSource completer, StatusExceptionMapper exceptionMapper) {
        super(callType);
        this.completer = completer;
        this.method = method;
        this.exceptionMapper = exceptionMapper;
        // callType 2 cannot be combined with auto-resolving missing features, and the constructor
        // refuses the pair up front.
        if (callType == 2 && method.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailedStatus(Status status) {
        // getClass() serves only as a null check on the mapper. The mapper plays no other part
        // here; the exception type is chosen below.
        this.exceptionMapper.getClass();
        ApiException exception;
        // Example: a status whose getResolution() is non-null becomes a ResolvableApiException,
        // which carries that resolution to the task's listeners. A status with no resolution
        // becomes a plain ApiException.
        if (status.getResolution() != null) {
            exception = new ResolvableApiException(status);
        }
        else {
            exception = new ApiException(status);
        }
        this.completer.setException(exception);
    }

    @Override
    public final void onRuntimeError(RuntimeException ex) {
        this.completer.setException(ex);
    }

    @Override
    public final void runTask(ApiClient apiClient) throws DeadObjectException {
        final TaskCompletionSource completion = this.completer;
        try {
            // Lets the checked remote exceptions below be caught.
            if (false) {
                throw (DeadObjectException) null;
            }
            // On success this method sets no result itself. Completion is left to doExecute, which
            // receives the source.
            this.method.doExecute(apiClient.client, completion);
            return;
        }
        catch (DeadObjectException exception) {
            // Unlike ClearTask and ApiCallRunner, nothing is recorded on the task before
            // rethrowing, so it remains unsettled here.
            throw exception;
        }
        catch (RemoteException ex) {
            this.onFailedStatus(statusFromRemoteException(ex));
        }
        catch (RuntimeException e) {
            // Same effect as onRuntimeError: the task fails with the original exception.
            completion.setException(e);
        }
    }

    @Override
    public final void trackPending(PendingCalls registry, boolean requiresSignIn) {
        registry.pendingCompletions.put(this.completer, requiresSignIn);
        // Using Runnable::run as the executor runs the CompletionAction on whichever thread
        // completes the task.
        this.completer.getTask().addOnCompleteListener(Runnable::run, new CompletionAction(registry, this.completer, 8));
    }

    @Override
    public final boolean requiresFeatures(ApiClient apiClient) {
        // Because the constructor rejects callType 2 with this flag set, a task built with
        // callType 2 always returns false here.
        return this.method.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClient apiClient) {
        return this.method.requiredFeatures;
    }
}
