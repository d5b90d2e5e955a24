/*
 * Holds the schema version and issues the DDL for the two tables, Game and GameHistory.
 * SchemaOpenHelper runs createAllTables on a new file and dropAllTables before rebuilding one.
 */
package schema;

import persistence.BaseDatabase;

import sqlite.Database;

/**
 * The tables of the database at its schema version.
 */
public final class SchemaDelegate {
    public final BaseDatabase database;
    public final int version;
    /** Which schema of the program this is; the program has one (1). */
    public final int kind;

    public SchemaDelegate(BaseDatabase database, int version, int kind) {
        this.database = database;
        this.version = version;
        this.kind = kind;
    }

    public void createAllTables(Database db) {
        // IF NOT EXISTS lets a rerun over existing tables pass without error. Dates are INTEGER
        // columns, and AUTOINCREMENT keeps ids from being reused after deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS Game (id INTEGER PRIMARY KEY AUTOINCREMENT, team1 TEXT NOT NULL, team2 TEXT NOT NULL, pointsTeam1 INTEGER NOT NULL, pointsTeam2 INTEGER NOT NULL, date INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS GameHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, gameId INTEGER NOT NULL, isAddedPoint INTEGER NOT NULL, team TEXT NOT NULL, points INTEGER NOT NULL, pointsTeam1 INTEGER NOT NULL, pointsTeam2 INTEGER NOT NULL, date INTEGER NOT NULL)");
    }

    public void dropAllTables(Database db) {
        // IF EXISTS keeps the drop from failing on a file where a table was never made.
        db.execSQL("DROP TABLE IF EXISTS Game");
        db.execSQL("DROP TABLE IF EXISTS GameHistory");
    }
}
