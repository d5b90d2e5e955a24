// Stand-in for Play-services' status listener that drops a finished call from the pending calls.
package api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.PendingCalls;

import apicall.PendingApiCall;

public final class ResultListener implements PendingResult.StatusListener {
    private final PendingCalls registry;
    private final PendingApiCall task;

    public ResultListener(PendingCalls registry, PendingApiCall task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public void onComplete(Status status) {
        registry.pendingResults.remove(task);
    }
}
