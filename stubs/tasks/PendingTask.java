// Stand-in for the Play tasks' Task: completes with an exception and then runs its completion listeners (at once
// when one is added after completion). No Play Store is here, so no review task ever succeeds.
package tasks;

public final class PendingTask {
    private final AsyncResult result = new AsyncResult();

    /** A task that has already failed with the exception. */
    public static PendingTask forException(Exception exception) {
        PendingTask task = new PendingTask();
        task.setException(exception);
        return task;
    }

    public PendingTask addOnCompleteListener(CompletionListener listener) {
        result.addOnCompleteListener(() -> listener.onComplete(this));
        return this;
    }

    public void setException(Exception exception) {
        result.complete(null, exception);
    }

    public boolean isSuccessful() {
        return result.isComplete() && result.getException() == null;
    }

    public Exception getException() {
        return result.getException();
    }
}
