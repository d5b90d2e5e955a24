/*
 * Routes every query, statement and transaction call to the writable database of the open helper
 * that init sets. The invalidation tracker is created once, when the object is built, and the DAOs
 * notify it after their writes.
 */
package persistence;

import android.database.Cursor;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.OpenHelper;
import sqlite.Statement;

/**
 * Base of the generated database class: builds its tracker and open helper and runs the DAOs' SQL
 * on the writable database, which is opened on first use.
 */
public abstract class BaseDatabase {
    /**
     * Field initializers run before the subclass constructor body. createInvalidationTracker
     * therefore must not read subclass fields that constructor sets, because they are still unset
     * here.
     */
    private final TableChangeTracker invalidationTracker = createInvalidationTracker();
    private OpenHelper openHelper;

    public void init(DatabaseConfig config) {
        // Until this runs, openHelper is null and every database call throws NullPointerException.
        this.openHelper = createOpenHelper(config);
    }

    public abstract TableChangeTracker createInvalidationTracker();

    public abstract OpenHelper createOpenHelper(DatabaseConfig config);

    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Set getAutoMigrationSpecs();

    public abstract Map getRequiredTypeConverters();

    public TableChangeTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    /** Throws when called on the main thread. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        // A platform SQLite transaction belongs to the thread that began it. Begin, mark
        // successful and end must therefore run on one thread in that order, with end in a finally
        // block, as GameDao does.
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public Statement compileStatement(String sql) {
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    /** Runs a query whose parameters are all integers. */
    public Cursor query(String sql, long... args) {
        // Every value is bound as an integer, so a text parameter cannot be passed here.
        return openHelper.getWritableDatabase().query(sql, args);
    }

    /** Runs an UPDATE or DELETE whose parameters are all integers; returns the rows changed. */
    public int execute(String sql, long... args) {
        // Arguments bind in order from index 1, so execute(sql, 7) binds 7 to the first parameter.
        // The try closes the statement even when the update throws.
        try (Statement statement = compileStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                statement.bindLong(i + 1, args[i]);
            }
            return statement.executeUpdateDelete();
        }
    }
}
