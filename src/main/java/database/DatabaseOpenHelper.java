/*
 * Adapts an SQLite open helper to the OpenHelper interface and builds the real SQLiteHelper
 * lazily. getWritableDatabase forces the helper to be created, while close and
 * setWriteAheadLoggingEnabled only touch it if it already exists. The write-ahead choice is also
 * kept in writeAheadLogging on this object, which is the object the lazily built helper receives.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import sqlite.Database;
import sqlite.OpenHelper;
import sqlite.OpenHelperCallback;

public final class DatabaseOpenHelper implements OpenHelper {
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    /**
     * This field is not final because setWriteAheadLoggingEnabled updates it whether or not the
     * helper exists yet.
     */
    public boolean writeAheadLogging;

    public final Context context;

    public final Lazy lazyHelper;

    public DatabaseOpenHelper(
            Context context,
            String name,
            OpenHelperCallback callback,
            boolean useNoBackupDirectory,
            boolean allowDataLossOnRecovery
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        // Kotlin's default lazy is synchronized, so concurrent first calls build only one helper.
        // The lambda captures this object, so the helper can read its fields.
        this.lazyHelper = LazyKt.lazy(() -> new SQLiteHelper(this));
    }

    @Override
    public final void close() {
        // Checks isInitialized on lazyHelper so a helper that was never built is not created just to be closed.
        if(lazyHelper.isInitialized()) {
            ((SQLiteHelper) lazyHelper.getValue()).close();
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        if(lazyHelper.isInitialized()) {
            SQLiteOpenHelper sqliteOpenHelper = (SQLiteHelper) lazyHelper.getValue();
            Intrinsics.checkNotNullParameter(sqliteOpenHelper, "sQLiteOpenHelper");

            sqliteOpenHelper.setWriteAheadLoggingEnabled(enabled);
        }

        // The flag is recorded even when no helper exists yet, so a call made before first use
        // still keeps the choice.
        this.writeAheadLogging = enabled;
    }

    @Override
    public final Database getWritableDatabase() {
        // The true argument asks for a writable database, and the first call here is what builds
        // the helper.
        return ((SQLiteHelper) lazyHelper.getValue()).getDatabase(true);
    }
}
