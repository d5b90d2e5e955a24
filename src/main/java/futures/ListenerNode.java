package futures;

/**
 * One listener of a PendingFuture.
 */
public final class ListenerNode {
}
