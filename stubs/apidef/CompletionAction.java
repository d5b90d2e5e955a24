// Stand-in for a Play-services R8 lambda group; kind 8, the only one used, drops a completed call from the pending calls.
package apidef;

import com.google.android.gms.internal.measurement.PendingCalls;

import tasks.TaskCompletion;

public final class CompletionAction implements Runnable {
    private final PendingCalls registry;
    private final TaskCompletion completer;

    public CompletionAction(PendingCalls registry, TaskCompletion completer, int kind) {
        this.registry = registry;
        this.completer = completer;
    }

    @Override
    public void run() {
        registry.pendingCompletions.remove(completer);
    }
}
