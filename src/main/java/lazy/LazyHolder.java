package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Builds its value with the initializer on the first getValue, once, under a lock.
 */
public final class LazyHolder {
    private Function0<?> initializer;
    public volatile Object value = Uninitialized.INSTANCE;

    public LazyHolder(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object current = value;
        if (current != Uninitialized.INSTANCE) {
            return current;
        }
        synchronized (this) {
            if (value == Uninitialized.INSTANCE) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
