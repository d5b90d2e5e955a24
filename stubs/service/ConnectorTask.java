// Stand-in for the Play review library's connector tasks: kind 0 connects and runs the wrapped request, kind 2
// asks the service for a review flow. No Play Store is here, so there is nothing to bind and kind 2 fails its source.
package service;

import com.google.android.gms.tasks.TaskCompletionSource;

import errors.ApiError;

public final class ConnectorTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object request;
    public final int kind;

    public ConnectorTask(Object owner, TaskCompletionSource source, Object request, int kind) {
        this.owner = owner;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Runnable) request).run();
        } else {
            source.setException(new ApiError(-1, kind));
        }
    }
}
