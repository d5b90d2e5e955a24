package runtime;

/** The same checks as {@link Checks}, under the name some callers use. */
public final class NullChecks extends Checks {
}
