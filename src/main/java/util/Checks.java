package util;

/** The same checks as {@link runtime.Checks}, under the name some callers use. */
public final class Checks extends runtime.Checks {
}
