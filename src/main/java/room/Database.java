package room;

import android.database.Cursor;

import persistence.TableChangeTracker;

import sqlite.Statement;

/**
 * The database as its DAOs use it.
 */
public interface Database {
    /** Throws when called on the main thread. */
    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    Statement compileStatement(String sql);

    /** Runs a query whose parameters are all integers. */
    Cursor query(String sql, long... args);

    /** Runs an UPDATE or DELETE whose parameters are all integers; returns the rows changed. */
    int execute(String sql, long... args);

    TableChangeTracker getInvalidationTracker();
}
