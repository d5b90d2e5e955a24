/*
 * Wraps a platform SQLiteDatabase. Statements come back as Statement wrappers, plain SQL goes
 * straight through, and query binds integer arguments itself.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import database.StatementWrapper;

/**
 * An open platform SQLiteDatabase seen through the calls the program makes.
 */
public final class Database {
    private final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    public Statement compileStatement(String sql) {
        return new StatementWrapper(database.compileStatement(sql));
    }

    /** Runs a query whose parameters are all integers, bound as such. */
    public Cursor query(String sql, long... args) {
        // The cursor factory binds args before the query runs, at 1-based positions: query(sql, 5,
        // 9) binds 5 to the first ? and 9 to the second. With no args, as in
        // SchemaOpenHelper.onOpen, nothing is bound.
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                query.bindLong(i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * The usual SQLiteDatabase order applies: begin, then setTransactionSuccessful, then
     * endTransaction in a finally. Ending without the success mark rolls the work back.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
