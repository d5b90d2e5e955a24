/*
 * Collects, in public final fields set once, what an OpenHelper.Factory builds an opener from: the
 * context, the file name, the callback with its schema version, and two flags whose effect is left
 * to the factory. Nothing here is validated.
 */
package sqlite;

import android.content.Context;

/**
 * The settings an open helper is built from.
 */
public final class OpenHelperConfig {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public OpenHelperConfig(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
