/*
 * Base of the lifecycle hooks an opener calls with its Database wrapper. The target schema version
 * is fixed by the subclass through the constructor.
 */
package sqlite;

/**
 * What to do when the database file is created, found at another version, or opened.
 */
public abstract class OpenHelperCallback {
    public final int version;

    protected OpenHelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(Database db);

    public abstract void onUpgrade(Database db, int oldVersion, int newVersion);

    public abstract void onDowngrade(Database db, int oldVersion, int newVersion);

    public abstract void onOpen(Database db);
}
