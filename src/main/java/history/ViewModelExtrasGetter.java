/*
 * Asks the lazily resolved owner for its default creation extras. An owner that does not offer a
 * default factory gets the empty extras.
 */
package history;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The extras producer of a fragment's view model: the owner's default extras, or none. */
public final class ViewModelExtrasGetter implements Function0<CreationExtras> {
    public final Lazy owner;
    public final int kind;

    public ViewModelExtrasGetter(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public CreationExtras invoke() {
        // Reading owner runs its initializer the first time, and later calls reuse that same
        // value.
        Object storeOwner = owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
