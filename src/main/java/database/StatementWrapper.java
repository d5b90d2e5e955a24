/*
 * Exposes a compiled SQLiteStatement through the Statement interface and passes update/delete and
 * insert calls straight to it.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import common.ProgramWrapper;

import sqlite.Statement;

public final class StatementWrapper extends ProgramWrapper implements Statement {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row's ID, or -1 if the insert failed.
        return this.statement.executeInsert();
    }
}
