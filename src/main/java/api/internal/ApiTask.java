/*
 * Base for the tasks run against an ApiClient. Each subclass stores a callType and implements four
 * hooks: reporting a failure Status, reporting a runtime error, executing against the client, and
 * registering with a PendingCalls registry. statusFromRemoteException is the shared helper that
 * turns a RemoteException into a REMOTE_EXCEPTION Status.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.PendingCalls;

public abstract class ApiTask {
    /**
     * Fixed at construction. ApiCallRunner passes 1 here.
     */
    public final int callType;

    public ApiTask(int callType) {
        this.callType = callType;
    }

    /**
     * Builds status REMOTE_EXCEPTION with "SimpleName: message". A null message gives, for example,
     * "DeadObjectException: null".
     */
    public static Status statusFromRemoteException(RemoteException ex) {
        final String simpleName = ex.getClass().getSimpleName();
        final String localizedMessage = ex.getLocalizedMessage();
        // Capacity is the message length plus the name length plus 2 for ": ", so the builder
        // needs no growth. For example, "DeadObjectException" (19) with a null message (4) gives
        // 25.
        final StringBuilder sb = new StringBuilder(String.valueOf(localizedMessage).length() + simpleName.length() + 2);
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, sb.toString(), null);
    }

    public abstract void onFailedStatus(Status status);

    public abstract void onRuntimeError(RuntimeException ex);

    /**
     * Declares DeadObjectException so that implementations can pass a lost connection up to the
     * caller instead of only recording it.
     */
    public abstract void runTask(ApiClient apiClient) throws DeadObjectException;

    public abstract void trackPending(final PendingCalls registry, final boolean requiresSignIn);
}
