// Stand-in for a Play-services R8 lambda group; kind 8, the only one used, drops a completed call from the pending calls.
package apidef;

import com.google.android.gms.internal.measurement.PendingCalls;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionAction implements OnCompleteListener {
    private final PendingCalls registry;
    private final TaskCompletionSource completer;

    public CompletionAction(PendingCalls registry, TaskCompletionSource completer, int kind) {
        this.registry = registry;
        this.completer = completer;
    }

    @Override
    public void onComplete(Task task) {
        registry.pendingCompletions.remove(completer);
    }
}
