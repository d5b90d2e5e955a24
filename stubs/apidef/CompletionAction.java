// Stand-in for a Play-services R8 lambda group; kind 8, the only one used, drops a completed call from the pending calls.
package apidef;

import com.google.android.gms.internal.measurement.k3_2;

import tasks.TaskCompletion;

public final class CompletionAction implements Runnable {
    private final k3_2 registry;
    private final TaskCompletion completer;

    public CompletionAction(k3_2 registry, TaskCompletion completer, int kind) {
        this.registry = registry;
        this.completer = completer;
    }

    @Override
    public void run() {
        registry.z.remove(completer);
    }
}
