package lazy;

/**
 * Marks a LazyHolder whose value has not been built yet.
 */
public final class Uninitialized {
    public static final Uninitialized INSTANCE = new Uninitialized();

    private Uninitialized() {
    }
}
