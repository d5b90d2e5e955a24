/*
 * Bundles the context, database name and open-helper factory in public final fields set once by
 * the constructor, with no checks on them.
 */
package persistence;

import android.content.Context;

import sqlite.OpenHelper;

/**
 * Where a database lives and how its open helper is made.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelper.Factory openHelperFactory;

    public DatabaseConfig(Context context, String name, OpenHelper.Factory openHelperFactory) {
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
    }
}
