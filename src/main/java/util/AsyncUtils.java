package util;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import tasks.PendingTask;

/** Coroutine launching for Java callers, with Kotlin's defaults for the arguments left out. */
public class AsyncUtils {
    /**
     * Starts the suspend block in the scope. A null context means the scope's own; the start
     * and the mask of defaulted arguments are those of Kotlin's launch$default, always DEFAULT here.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** A task that has already failed with the exception. */
    public static PendingTask failedTask(Exception exception) {
        PendingTask task = new PendingTask();
        task.setException(exception);
        return task;
    }
}
