// Stand-in for the Play tasks' completion source: owns the task it completes; no Play Store here.
package tasks;

public final class TaskSource {
    public final PendingTask task = new PendingTask();
}
