package scope;

/** The dispatchers of {@link concurrent.DispatcherPool}, under the name some callers use. */
public final class Workers extends concurrent.DispatcherPool {
}
