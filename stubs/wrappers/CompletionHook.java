// Stand-in for the Play review connector's completion hook: takes a finished source off the pending list; no Play Store here.
package wrappers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.ServiceConnector;

public final class CompletionHook implements OnCompleteListener {
    private final ServiceConnector connector;
    private final TaskCompletionSource source;

    public CompletionHook(ServiceConnector connector, TaskCompletionSource source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
