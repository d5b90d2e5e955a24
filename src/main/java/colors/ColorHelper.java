package colors;

/**
 * Colour blending helpers; THREAD_CACHE holds a per-thread scratch buffer.
 */
public final class ColorHelper {
    public static final ThreadLocal THREAD_CACHE = new ThreadLocal();

    private ColorHelper() {
    }
}
