/*
 * Stores the orientation a subclass measures along. It is set once in the constructor and is
 * final.
 */
package common;

/**
 * Base of the carousel's edge helpers, by RecyclerView orientation (0 horizontal).
 */
public abstract class BoundsHelper {
    public final int orientation;

    public BoundsHelper(int orientation) {
        this.orientation = orientation;
    }
}
