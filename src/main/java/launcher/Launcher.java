package launcher;

/** The same launch as {@link util.AsyncUtils}, under the name some callers use. */
public final class Launcher extends util.AsyncUtils {
}
