package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    /** The view with the id inside the root, or null. */
    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
