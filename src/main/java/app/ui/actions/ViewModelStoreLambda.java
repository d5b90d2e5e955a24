package app.ui.actions;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * Supplies the store by invoking the owner function on every call, and nothing is cached here.
 * Every kind gives the same result.
 */
public final class ViewModelStoreLambda extends LambdaBase implements NoArgFunction {
    public final int kind;
    public final NoArgFunction owner;

    /**
     * The owner producer is kept as the function that is invoked.
     */
    public ViewModelStoreLambda(NoArgFunction ownerProducer, int kind) {
        super(0);
        this.kind = kind;
        this.owner = ownerProducer;
    }

    public final ViewModelStoreOwner getViewModelStore() {
        int kind = this.kind;
        NoArgFunction owner = this.owner;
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
