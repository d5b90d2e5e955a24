package checks;

/** The same checks as {@link runtime.Checks}, under the name some callers use. */
public final class NullChecks extends runtime.Checks {
}
