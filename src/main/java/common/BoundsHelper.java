package common;

/**
 * Base of the carousel's edge helpers; type is the layout manager's orientation (0 horizontal).
 */
public abstract class BoundsHelper {
    public final int type;

    public BoundsHelper(int type) {
        this.type = type;
    }
}
