/*
 * Maps each observer to the tables it watches. notifyChanged calls onInvalidated, on the caller's
 * thread, for each observer whose set shares a name with the changed tables.
 */
package persistence;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells observers when tables they read have changed. The writers (the DAOs and their shared
 * statements) report each change after it is made.
 */
public final class TableChangeTracker {
    private final Map<Observer, Set<String>> observers = new ConcurrentHashMap<>();

    public TableChangeTracker(BaseDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        // There are no shadow tables or views here, and writers name the tables they change.
    }

    public void addObserver(Observer observer, String... tables) {
        // Registering the same observer again replaces its table set rather than adding to it.
        observers.put(observer, new HashSet<>(Arrays.asList(tables)));
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyChanged(String... tables) {
        Set<String> changed = new HashSet<>(Arrays.asList(tables));
        for (Map.Entry<Observer, Set<String>> entry : observers.entrySet()) {
            // For example, an observer on {Game} is skipped by notifyChanged("GameHistory") but
            // called by notifyChanged("Game", "GameHistory"), and it then receives both names, not
            // just the overlap.
            if (!Collections.disjoint(entry.getValue(), changed)) {
                entry.getKey().onInvalidated(changed);
            }
        }
    }

    public interface Observer {
        void onInvalidated(Set<String> tables);
    }
}
