package runtime;

import kotlin.jvm.internal.Lambda;

/** Base of the lambda classes: a Kotlin lambda of the given arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
