package carousel;

import carousel.CarouselLayoutManager;

import common.BoundsHelper;

import recycler.LayoutManagerBase;

/**
 * Gives the carousel edges for an orientation: 0 or any other value.
 */
public final class CarouselBounds extends BoundsHelper {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselBounds(int type, CarouselLayoutManager manager, int orientation) {
        super(type);
        this.orientation = orientation;
        this.layoutManager = manager;
    }

    /**
     * For orientation 0 this is the full height. Otherwise it is the height minus bottom padding,
     * e.g. 800 - 16 = 784.
     */
    public final int getStartBound() {
        switch(this.orientation) {
            case 0: 
                return this.layoutManager.height;
            default: 
                LayoutManagerBase manager = this.layoutManager;
                return manager.height - manager.getPaddingBottom();
        }
    }

    /**
     * For orientation 0 this is the width minus right padding, e.g. 1080 - 24 = 1056. Otherwise it
     * is the full width.
     */
    public final int getEndBound() {
        switch(this.orientation) {
            case 0: 
                LayoutManagerBase manager = this.layoutManager;
                return manager.width - manager.getPaddingRight();
            default: 
                return this.layoutManager.width;
        }
    }

    public final int getCenterBound() {
        int bound = 0;
        int mode = this.orientation;
        CarouselLayoutManager manager = this.layoutManager;
        switch(mode) {
            case 0: {
                // Mode is already 0 here, so the center bound is always 0 for orientation 0.
                switch(mode) {
                    case 0: {
                        break;
                    }
                    default: {
                        bound = manager.E();
                    }
                }
                return bound;
            }
            default: {
                // When F0() is false, this branch returns 0, because mode is non-zero here.
                if(manager.F0()) {
                    return this.getEndBound();
                }
                switch(mode) {
                    case 0: {
                        bound = this.layoutManager.C();
                        break;
                    }
                    default: {
                        bound = 0;
                    }
                }
                return bound;
            }
        }
    }
}
