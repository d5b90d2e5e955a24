/*
 * An AtomicBoolean gates one lazily compiled statement. The caller that wins the compare-and-set
 * gets it, and any other caller gets a fresh compile. release then either frees the gate or closes
 * the extra statement, and tells the invalidation tracker that the table changed.
 */
package statements;

import java.util.concurrent.atomic.AtomicBoolean;

import persistence.BaseDatabase;

import sqlite.Statement;

/**
 * One write statement compiled once and reused: acquire it, bind and run it, release it. A caller
 * that finds it in use gets a statement of its own.
 */
public final class SharedStatement {
    private final BaseDatabase database;
    private final String sql;
    private final String table;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile Statement shared;

    public SharedStatement(BaseDatabase database, String sql, String table) {
        this.database = database;
        this.sql = sql;
        this.table = table;
    }

    public Statement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(sql);
        }
        // Only the holder of the gate gets here, so the lazy compile happens once.
        if (shared == null) {
            shared = database.compileStatement(sql);
        }
        return shared;
    }

    /** Takes the statement back after its run and reports that its table changed. */
    public void release(Statement statement) {
        if (statement == shared) {
            inUse.set(false);
        } else {
            statement.close();
        }
        // Notification comes on every release, whether or not the run changed any rows, so release
        // must follow the run.
        database.getInvalidationTracker().notifyChanged(table);
    }
}
