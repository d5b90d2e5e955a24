// Stand-in for Play-services' TaskCompletionSource: completes the task it owns.
package tasks;

public final class TaskCompletion {
    public final AsyncResult task = new AsyncResult();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
