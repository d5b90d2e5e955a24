/*
 * Provides the AtomicOps operations for PendingFuture by locking on the future instead of using
 * hardware compare-and-set. Each compareAndSet method checks the field by identity against the
 * expected value and writes the update only on a match. All of this happens under the future's
 * monitor, so the listeners, value and waiters swaps made through this helper cannot interleave.
 */
package carousel;

import futures.AtomicOps;
import futures.ListenerNode;
import futures.PendingFuture;
import futures.WaitNode;

public final class AtomicHelper extends AtomicOps {
    public AtomicHelper() {}

    public AtomicHelper(int i) {}

    @Override
    public void setNext(WaitNode node, WaitNode next) {
        node.next = next;
    }

    @Override
    public void setThread(WaitNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public boolean compareAndSetListeners(PendingFuture future, ListenerNode expect, ListenerNode update) {
        synchronized(future) {
            // This is a reference comparison, so an equal but distinct listener node does not
            // match, and the method returns false without writing.
            if(future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetValue(PendingFuture future, Object expect, Object update) {
        synchronized(future) {
            if(future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetWaiters(
        PendingFuture future,
        WaitNode expect,
        WaitNode update
    ) {
        synchronized(future) {
            if(future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
