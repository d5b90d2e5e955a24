/*
 * Copies the RecyclerView's width and height into public fields whenever onLayoutChildren runs, so
 * subclasses overriding it must call super to keep them current.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager that keeps the RecyclerView's size in public fields, updated on every layout
 * pass.
 */
public abstract class LayoutManagerBase extends RecyclerView.LayoutManager {
    public int width;
    public int height;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.width = getWidth();
        this.height = getHeight();
    }
}
