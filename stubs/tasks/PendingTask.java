// Stand-in for the Play tasks' Task: completes with an exception and then runs its completion listeners (at once
// when one is added after completion). No Play Store is here, so no review task ever succeeds.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask {
    private final List<CompletionListener> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    public PendingTask addOnCompleteListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public void setException(Exception exception) {
        List<CompletionListener> waiting;
        synchronized (this) {
            this.exception = exception;
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : waiting) {
            listener.onComplete(this);
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
