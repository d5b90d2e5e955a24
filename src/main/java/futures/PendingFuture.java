/*
 * All three fields are volatile, so a value written by one thread is seen by the next read from
 * another thread.
 */
package futures;

/**
 * The state of a future not yet resolved: its listeners, its value once set and the threads
 * waiting for it. Updated only through AtomicOps.
 */
public class PendingFuture {
    public volatile ListenerNode listeners;
    public volatile Object value;
    public volatile WaitNode waiters;
}
