// Stand-in for the Play tasks' completion listener (OnCompleteListener); no Play Store here.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
