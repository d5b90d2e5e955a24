package actions;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Deferred work on a target; kind 14 refreshes a carousel layout manager by asking it for a new
 * layout.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((RecyclerView.LayoutManager) this.target).requestLayout();
    }
}
