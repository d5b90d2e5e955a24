/*
 * Requests a new carousel layout whenever the observed view's bounds change. Both mode values run
 * the same code, so mode only chooses the switch branch. The request is posted to the view's queue
 * instead of being made inside the layout callback, so it runs after the current layout pass.
 */
package carousel;

import android.view.View;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override  // android.view.View$OnLayoutChangeListener
    public final void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom
    ) {
        switch(this.mode) {
            case 0: {
                CarouselLayoutManager manager = this.layoutManager;
                // getClass() here only forces a null check on the manager before it is used.
                manager.getClass();
                // A change to any one edge is enough. A callback with all four edges unchanged,
                // such as a repeat layout at 0, 0, 1080, 400, posts nothing, so layouts at the
                // same bounds do not keep posting requests.
                if(left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(manager::requestLayout);
                }
                return;
            }
            default: {
                CarouselLayoutManager manager = this.layoutManager;
                manager.getClass();
                if(left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(manager::requestLayout);
                }
            }
        }
    }
}
