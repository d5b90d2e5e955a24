package app.ui.actions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store by invoking the owner function on every call, and nothing is cached here.
 * Every kind gives the same result.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final Function0 owner;

    /**
     * The owner producer is kept as the function that is invoked.
     */
    public ViewModelStoreLambda(Function0 ownerProducer, int kind) {
        super(0);
        this.kind = kind;
        this.owner = ownerProducer;
    }

    public final ViewModelStoreOwner getViewModelStore() {
        int kind = this.kind;
        Function0 owner = this.owner;
        switch (kind) {
            case 0:
                return (ViewModelStoreOwner) owner.invoke();
            case 1:
                return (ViewModelStoreOwner) owner.invoke();
            default:
                return (ViewModelStoreOwner) owner.invoke();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
