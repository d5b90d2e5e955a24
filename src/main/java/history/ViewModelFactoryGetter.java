/*
 * Picks the factory that builds a fragment's view model. If the lazily resolved owner offers a
 * default factory, that one is used; otherwise the fragment's own default factory is used. Either
 * way, a factory is always returned.
 */
package history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The factory producer of a fragment's view model: the owner's default factory, else the fragment's. */
public final class ViewModelFactoryGetter implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Lazy owner;
    public final int kind;

    public ViewModelFactoryGetter(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        Object storeOwner = owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        // Reached when the owner is not a HasDefaultViewModelProviderFactory. The view model is
        // then built by the fragment's factory even though the owner is another object.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
