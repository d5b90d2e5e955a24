package viewsupport;

import android.view.View;

public final class ViewLayoutState {
    private ViewLayoutState() {
    }

    // True once the view has been through at least one layout since it was last attached.
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
