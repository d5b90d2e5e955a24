package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    /** The view with the id inside the root, or null. */
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
