package scope;

/** The scopes of {@link concurrent.Support}, under the name some callers use. */
public final class Scopes extends concurrent.Support {
}
