/*
 * Returns the view model store of the lazily resolved owner, and the view model lives in that
 * store.
 */
package history;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The store producer of a fragment's view model: the store of the owner. */
public final class ViewModelStoreGetter implements Function0<ViewModelStore> {
    public final Lazy owner;
    public final int kind;

    public ViewModelStoreGetter(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ViewModelStore invoke() {
        // The cast is not checked first, so an owner that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
