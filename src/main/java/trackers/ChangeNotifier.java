/*
 * Exposes a lock and an insertion-ordered LinkedHashSet of listeners, which has no locking of its
 * own. Subclasses define stopTracking.
 */
package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

import tracking.ChangeListener;

/** Tells its listeners of changes while it tracks; tracking ends when the last one is removed. */
public abstract class ChangeNotifier {
    public final Object lock = new Object();
    public final Set<ChangeListener> listeners = new LinkedHashSet<>();

    public abstract void stopTracking();
}
