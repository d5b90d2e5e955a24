/*
 * Declares the field updates on PendingFuture and WaitNode, leaving it to a subclass to make them
 * atomic. The compareAndSet methods return whether they changed the field from expect to update.
 * setNext and setThread return nothing, so they report no such result.
 */
package futures;

/**
 * The atomic updates a PendingFuture's fields go through.
 */
public abstract class AtomicOps {
    public abstract void setNext(WaitNode node, WaitNode next);

    public abstract void setThread(WaitNode node, Thread thread);

    public abstract boolean compareAndSetListeners(PendingFuture future, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetValue(PendingFuture future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(PendingFuture future, WaitNode expect, WaitNode update);
}
