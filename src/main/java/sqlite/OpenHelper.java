/*
 * A database opener. getWritableDatabase hands out the Database wrapper, and a Factory builds one
 * opener from an OpenHelperConfig.
 */
package sqlite;

/**
 * Opens a database on first use and keeps it open.
 */
public interface OpenHelper {
    Database getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    void close();

    /** Builds the open helper for one database. */
    interface Factory {
        OpenHelper create(OpenHelperConfig config);
    }
}
