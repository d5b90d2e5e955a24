/*
 * Gives the open helper its lifecycle hooks for the one schema. onCreate builds every table
 * through the SchemaDelegate and stores identityHash as the single row of room_master_table.
 * onUpgrade and onDowngrade throw every table away and rerun onCreate. onOpen reads the stored
 * hash back and refuses the file unless it equals identityHash or legacyHash. The version passed
 * to the base class comes from the delegate, so that value decides whether an existing file counts
 * as another version.
 */
package persistence;

import android.database.Cursor;

import schema.SchemaDelegate;

import sqlite.Database;
import sqlite.OpenHelperCallback;
import sqlite.Statement;

/**
 * Creates the schema on first open and keeps its identity hash in room_master_table. There are no
 * migrations: a database of another version is dropped and created again. An open database must
 * carry this schema's identity hash.
 */
public final class SchemaOpenHelper extends OpenHelperCallback {
    private final SchemaDelegate delegate;
    private final String identityHash;
    /**
     * A second hash that onOpen also accepts, so a file stamped with it opens without an
     * exception.
     */
    private final String legacyHash;

    public SchemaOpenHelper(DatabaseConfig config, SchemaDelegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(Database db) {
        delegate.createAllTables(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (identity_hash TEXT)");
        try (Statement statement = db.compileStatement("INSERT INTO room_master_table (identity_hash) VALUES (?)")) {
            statement.bindString(1, identityHash);
            statement.executeInsert();
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Dropping before rebuilding means every stored row is lost on any version change.
        delegate.dropAllTables(db);
        db.execSQL("DROP TABLE IF EXISTS room_master_table");
        onCreate(db);
    }

    @Override
    public void onDowngrade(Database db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(Database db) {
        String hash;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table")) {
            // An empty master table gives null, which matches neither hash, so the open fails.
            hash = cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("The database schema does not match this program's: expected identity hash " + identityHash + ", found " + hash);
        }
    }
}
