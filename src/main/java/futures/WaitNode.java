/*
 * Both fields are volatile, so other threads see a node's thread and link once they are written.
 */
package futures;

/**
 * One thread waiting on a PendingFuture, linked to the next waiter.
 */
public final class WaitNode {
    public volatile Thread thread;
    public volatile WaitNode next;
}
