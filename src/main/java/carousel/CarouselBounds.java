package carousel;

import common.BoundsHelper;

import recycler.LayoutManagerBase;

/**
 * Gives the carousel edges for a kind: 0 or any other value.
 */
public final class CarouselBounds extends BoundsHelper {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public CarouselBounds(int orientation, CarouselLayoutManager manager, int kind) {
        super(orientation);
        this.kind = kind;
        this.layoutManager = manager;
    }

    /**
     * For kind 0 this is the full height. Otherwise it is the height minus bottom padding,
     * e.g. 800 - 16 = 784.
     */
    public final int getParentBottom() {
        switch(this.kind) {
            case 0: 
                return this.layoutManager.height;
            default: 
                LayoutManagerBase manager = this.layoutManager;
                return manager.height - manager.getPaddingBottom();
        }
    }

    /**
     * For kind 0 this is the width minus right padding, e.g. 1080 - 24 = 1056. Otherwise it
     * is the full width.
     */
    public final int getParentRight() {
        switch(this.kind) {
            case 0: 
                LayoutManagerBase manager = this.layoutManager;
                return manager.width - manager.getPaddingRight();
            default: 
                return this.layoutManager.width;
        }
    }

    public final int getParentStart() {
        int bound = 0;
        int kind = this.kind;
        CarouselLayoutManager manager = this.layoutManager;
        switch(kind) {
            case 0: {
                // Kind is already 0 here, so the parent start is always 0 for kind 0.
                switch(kind) {
                    case 0: {
                        break;
                    }
                    default: {
                        bound = manager.getPaddingTop();
                    }
                }
                return bound;
            }
            default: {
                // When isLayoutRtl() is false, this branch returns 0, because kind is non-zero here.
                if(manager.isLayoutRtl()) {
                    return this.getParentRight();
                }
                switch(kind) {
                    case 0: {
                        bound = this.layoutManager.getPaddingLeft();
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
