/*
 * Concrete database that connects the persistence helpers to the two tables and hands out one DAO
 * of each kind. The tracker watches the Game and GameHistory tables, and the open helper is built
 * from the passed config through its factory. No auto migrations or type converters are declared.
 * Each DAO is created on first request under the instance lock and then cached in a volatile
 * field.
 */
package br.com.alrelin.marcatento.database;

import dao.GameDao;
import dao.GameHistoryDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.DatabaseConfig;
import persistence.SchemaOpenHelper;
import persistence.TableChangeTracker;

import schema.SchemaDelegate;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;

public final class AppDatabase_Impl extends AppDatabase {

    public volatile GameDao gameDaoInstance;
    public volatile GameHistoryDao gameHistoryDaoInstance;

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        Map shadowTablesMap = new HashMap<>(0);
        Map viewTables = new HashMap<>(0);
        // With empty shadow-table and view maps, only these two table names are tracked.
        return new TableChangeTracker(this, shadowTablesMap, viewTables, new String[]{"Game", "GameHistory"});
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        // The two strings are passed unchanged to SchemaOpenHelper together with the schema
        // delegate.
        SchemaOpenHelper openHelper = new SchemaOpenHelper(config, new SchemaDelegate(this, 2, 1), "7922273f06551c0027e5c2a63f832ed0" /* hash do banco de dados */, "73d96f6f6cc2f0539c8c36ae9a7f2201");
        OpenHelperConfig helperConfig = new OpenHelperConfig(config.context, config.name, openHelper, false, false);
        // The factory taken from the config builds the helper, so the config decides which helper
        // implementation is used.
        return config.openHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // Returns a new empty list on each call, so no automatic migrations run.
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        // Each DAO maps to an empty list, which declares no required converters.
        typeConvertersMap.put(GameDao.class, Collections.emptyList());
        typeConvertersMap.put(GameHistoryDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final GameDao gameDao() {
        GameDao dao;
        // This is the fast path without locking; volatile makes a DAO published by another thread
        // visible here.
        if (this.gameDaoInstance != null) {
            return this.gameDaoInstance;
        }
        synchronized (this) {
            // The check is repeated under the lock so that two threads racing past the first check
            // create only one DAO.
            if (this.gameDaoInstance == null) {
                this.gameDaoInstance = new GameDao(this);
            }
            dao = this.gameDaoInstance;
        }
        return dao;
    }

    @Override
    public final GameHistoryDao gameHistoryDao() {
        GameHistoryDao dao;
        if (this.gameHistoryDaoInstance != null) {
            return this.gameHistoryDaoInstance;
        }
        // Locks the same monitor as gameDao, so the two getters also serialize against each other.
        synchronized (this) {
            if (this.gameHistoryDaoInstance == null) {
                this.gameHistoryDaoInstance = new GameHistoryDao(this);
            }
            dao = this.gameHistoryDaoInstance;
        }
        return dao;
    }
}
