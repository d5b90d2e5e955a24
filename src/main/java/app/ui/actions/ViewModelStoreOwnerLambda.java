/*
 * A Function0 adapter for code that expects a ViewModelStoreOwner supplier: invoke goes through
 * getViewModelStoreOwner, which calls the producer and casts its result.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner by invoking the owner producer on every call, and nothing is cached here.
 * Every kind gives the same result.
 */
public final class ViewModelStoreOwnerLambda extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    /**
     * The owner producer is kept as the function that is invoked.
     */
    public ViewModelStoreOwnerLambda(Function0 ownerProducer, int kind) {
        // Arity 0 for the Kotlin Lambda base, matching Function0's lack of arguments.
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    public final ViewModelStoreOwner getViewModelStoreOwner() {
        int kind = this.kind;
        Function0 ownerProducer = this.ownerProducer;
        switch (kind) {
            case 0:
                // A result that is not a ViewModelStoreOwner throws ClassCastException, and null
                // passes through as null.
                return (ViewModelStoreOwner) ownerProducer.invoke();
            case 1:
                return (ViewModelStoreOwner) ownerProducer.invoke();
            default:
                return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    /**
     * Returns the same owner as getViewModelStoreOwner, typed as Object as Function0 requires.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getViewModelStoreOwner();
            case 1:
                return getViewModelStoreOwner();
            default:
                return getViewModelStoreOwner();
        }
    }
}
