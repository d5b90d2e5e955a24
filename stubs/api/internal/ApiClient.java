// Stand-in for Play-services' per-API connection of its API manager: runs API tasks on the connected client, registering them as pending calls, and fails them when the connection or sign-in fails.
package api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.internal.measurement.PendingCalls;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import clientcore.BaseClient;
import failures.ConnectionFailureHandler;

public class ApiClient implements ConnectionCallbacks, OnConnectionFailedListener, ConnectionFailureHandler {
    public BaseClient client;
    public final Map<Object, Object> listenerMap = new HashMap<>();
    public final Queue<ApiTask> pending = new ArrayDeque<>();
    public final PendingCalls registry = new PendingCalls();

    public void run(ApiTask task) {
        pending.add(task);
        // Tasks run at once with no required-feature check, whereas the Play-services connection
        // checks a task's features against the connected service first.
        if (client.isConnected()) {
            runPending();
        } else {
            client.connect();
        }
    }

    public void runPending() {
        ApiTask task;
        while ((task = pending.poll()) != null) {
            task.trackPending(registry, false);
            try {
                task.runTask(this);
            } catch (DeadObjectException e) {
                client.disconnect("DeadObjectException thrown while running ApiTask.");
            }
        }
    }

    @Override
    public void onConnected() {
        runPending();
    }

    /**
     * Suspension does nothing in this stub, while the Play-services connection handles it by
     * reconnecting.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        onFailure(result);
    }

    @Override
    public void onFailure(ConnectionResult result) {
        Status status = new Status(result, "Connection failed with: " + result);
        ApiTask task;
        while ((task = pending.poll()) != null) {
            task.onFailedStatus(status);
        }
    }
}
