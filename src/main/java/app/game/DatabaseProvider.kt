/*
 * Holds one lazily built AppDatabase per process behind double-checked locking: the volatile field
 * allows a lock-free read once it is set, and the synchronized block builds the database only
 * once.
 */
package app.game

import android.content.Context
import br.com.alrelin.marcatento.database.AppDatabase
import br.com.alrelin.marcatento.database.AppDatabase_Impl
import database.DatabaseOpenHelper
import persistence.DatabaseConfig
import sqlite.OpenHelper

@Volatile
private var instance: AppDatabase? = null

/** The program's one AppDatabase ("marcatento.db"), built on first use. */
fun getDatabase(context: Context): AppDatabase =
    instance ?: synchronized(AppDatabase::class.java) {
        // The instance is published only after init, so the lock-free read never sees an
        // uninitialised database; context arguments on later calls are ignored.
        instance ?: AppDatabase_Impl().also {
            it.init(DatabaseConfig(context.applicationContext, "marcatento.db", OpenHelper.Factory { config ->
                DatabaseOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery)
            }))
            instance = it
        }
    }
