/*
 * Lays out a carousel along one orientation. It keeps a CarouselBounds made for that orientation,
 * and a single layout-change listener that it adds to its RecyclerView on attach and removes on
 * detach. Children that bring no layout params get wrap-content size in both directions.
 */
package carousel;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import recycler.LayoutManagerBase;

/**
 * Carousel layout manager: bounds gives its edges, and a change of the RecyclerView's bounds posts a
 * refresh while it is attached.
 */
public class CarouselLayoutManager extends LayoutManagerBase {
    public final CarouselBounds bounds;
    /**
     * Made once per manager, so attach and detach add and remove the same object. Removing any
     * other instance would leave this listener on the view.
     */
    private final CarouselLayoutChangeListener layoutChangeListener = new CarouselLayoutChangeListener(this, 0);

    // Kind 1 of CarouselBounds is the horizontal helper, kind 0 the vertical one.
    public CarouselLayoutManager(int orientation) {
        // Any orientation other than HORIZONTAL, such as VERTICAL, gets kind 0.
        this.bounds = new CarouselBounds(orientation, this, orientation == RecyclerView.HORIZONTAL ? 1 : 0);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnLayoutChangeListener(this.layoutChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnLayoutChangeListener(this.layoutChangeListener);
    }

    // Horizontal: keylines are vertical lines.
    public boolean isHorizontal() {
        // The orientation is read from bounds, so bounds is the one place that holds it.
        return this.bounds.orientation == RecyclerView.HORIZONTAL;
    }

    // Right to left.
    public boolean isLayoutRtl() {
        return getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
