package coroutine;

import continuation.ContinuationHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** A suspend lambda written by hand; subclasses build their copy for a completion in create. */
public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle {
    public SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, completion == null || completion instanceof ContinuationHandle
                ? (ContinuationHandle) completion : new Handle(completion));
    }

    /** Hands the block's result on to a completion that is not a handle. */
    private static final class Handle implements ContinuationHandle {
        private final Continuation completion;

        Handle(Continuation completion) {
            this.completion = completion;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
