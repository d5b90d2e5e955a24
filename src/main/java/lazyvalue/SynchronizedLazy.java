package lazyvalue;

import kotlin.jvm.functions.Function0;

/** The same lazy value as {@link core.LazyValue}, under the name some callers use. */
public final class SynchronizedLazy extends core.LazyValue {
    public SynchronizedLazy(Function0<Object> initializer) {
        super(initializer);
    }
}
