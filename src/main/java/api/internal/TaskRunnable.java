/*
 * Runnable that performs one of three actions chosen by action, casting payload to the type that
 * action needs.
 */
package api.internal;

import clientcore.BaseClient;

import com.google.android.gms.common.ConnectionResult;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final Object payload;

    public TaskRunnable(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch(action) {
            case 0:
                ((SignInClientImpl) payload).callbacks.onFailure(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                return;
            case 1:
                ((ApiClient) payload).runPending();
                return;
            // Any action other than 0 or 1 ends up here and needs a ClientHolder payload. A
            // payload of another type throws ClassCastException.
            default:
                ClientHolder holder = (ClientHolder) payload;
                BaseClient client = holder.owner.client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
