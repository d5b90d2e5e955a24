package viewsupport;

import java.util.WeakHashMap;

/**
 * Per-view data kept only while the view is alive.
 */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
