/*
 * Opens the app's SQLite file through the platform helper and passes each lifecycle event on to
 * the callback, wrapping the raw SQLiteDatabase in a new Database each time. The schema version
 * comes from the callback, and the platform compares it with the file's version to choose between
 * upgrade and downgrade.
 */
package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import sqlite.Database;
import sqlite.OpenHelperCallback;

/**
 * The platform open helper behind DatabaseOpenHelper; hands each event to the callback.
 */
public final class SQLiteHelper extends SQLiteOpenHelper {
    private final OpenHelperCallback callback;

    public SQLiteHelper(DatabaseOpenHelper owner) {
        // With useNoBackupDirectory and a non-null name, the file gets an absolute path in the
        // no-backup files directory. Otherwise the bare name goes to the platform, which uses its
        // default database directory, and a null name gives an in-memory database.
        super(owner.context, owner.useNoBackupDirectory && owner.name != null
                ? new File(owner.context.getNoBackupFilesDir(), owner.name).getAbsolutePath() : owner.name,
                null, owner.callback.version);
        this.callback = owner.callback;
        // This is set before any database is opened, so it applies from the first open.
        setWriteAheadLoggingEnabled(owner.writeAheadLogging);
    }

    public Database getDatabase(boolean writable) {
        // Each call makes a new Database wrapper, while the platform helper keeps reusing its open
        // database.
        return new Database(writable ? getWritableDatabase() : getReadableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new Database(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new Database(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(new Database(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new Database(db));
    }
}
