// Stand-in for the Play review connector's completion hook: takes a finished source off the pending list; no Play Store here.
package wrappers;

import service.ServiceConnector;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

public final class CompletionHook implements CompletionListener {
    private final ServiceConnector connector;
    private final TaskSource source;

    public CompletionHook(ServiceConnector connector, TaskSource source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
