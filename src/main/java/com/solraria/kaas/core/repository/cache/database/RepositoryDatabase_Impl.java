/*
 * Implements the abstract database with a concrete schema at version 10 holding three tables:
 * ecu_message, virtual_key and ecu_command. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, opens and validates those tables, then passes that callback to the SQLite helper
 * factory from the configuration. The invalidation tracker watches the same three table names, and
 * clearAllTables empties all of them in one transaction. Each DAO getter lazily builds one
 * implementation bound to this database instance, using double-checked locking on this.
 */
package com.solraria.kaas.core.repository.cache.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solraria.kaas.core.repository.cache.dao.EcuCommandDao;
import com.solraria.kaas.core.repository.cache.dao.EcuCommandDao_Impl;
import com.solraria.kaas.core.repository.cache.dao.EcuMessageDao;
import com.solraria.kaas.core.repository.cache.dao.EcuMessageDao_Impl;
import com.solraria.kaas.core.repository.cache.dao.VirtualKeyDao;
import com.solraria.kaas.core.repository.cache.dao.VirtualKeyDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RepositoryDatabase_Impl extends RepositoryDatabase {
    // Each of the three DAO fields starts null and is set once by its getter; volatile lets the
    // unlocked first read in the getter see a fully built instance.
    private volatile VirtualKeyDao _virtualKeyDao;

    private volatile EcuCommandDao _ecuCommandDao;

    private volatile EcuMessageDao _ecuMessageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(10) declares schema version 10. The first string after the delegate is the
        // identity hash, which must equal the value written into room_master_table in
        // createAllTables, because RoomOpenHelper compares the stored hash on open; the second is
        // the legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each CREATE statement must produce exactly the columns, types, nullability and
                // key order that onValidateSchema expects, or opening the database fails
                // validation. This ecu_message layout matches the table that MIGRATION_7_8
                // rebuilds.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ecu_message` (`id` INTEGER NOT NULL, `shared_device_id` TEXT, `serial_number` INTEGER NOT NULL, `encoded_message` TEXT, PRIMARY KEY(`id`))");
                // The primary key is the pair (id, flag_client_device_public_key_online), so one
                // id can appear in more than one row as long as the flag value differs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `virtual_key` (`id` TEXT NOT NULL, `shared_device_id` TEXT, `bluetooth_name` TEXT, `ecu_message_version` INTEGER NOT NULL, `vk_version` INTEGER NOT NULL, `serial_number` INTEGER NOT NULL, `validity_start_date` INTEGER, `validity_end_date` INTEGER, `interval_start_date` INTEGER, `interval_end_date` INTEGER, `flag_client_device_public_key_online` INTEGER NOT NULL, `client_device_actions_allowed` TEXT, `client_device_number_of_actions_allowed` INTEGER NOT NULL, `shared_device_public_key` TEXT, `shared_device_module_type` TEXT, `signature_middleware` TEXT, `service_uuid` TEXT, `device_filter_key` TEXT, `slotId` INTEGER, PRIMARY KEY(`id`, `flag_client_device_public_key_online`))");
                // ecu_command has no surrogate id; inserting the same (shared_device_id,
                // encoded_command) pair twice violates the composite primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ecu_command` (`shared_device_id` TEXT NOT NULL, `encoded_command` TEXT NOT NULL, PRIMARY KEY(`shared_device_id`, `encoded_command`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on fixed row 42 means running this again overwrites the stored
                // hash rather than failing on the duplicate key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f40b9e3de457443eb15aa069ef76a852')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration; after the three drops, every registered callback
                // gets onDestructiveMigration. mCallbacks is null when no callbacks were
                // registered, hence the guard.
                _db.execSQL("DROP TABLE IF EXISTS `ecu_message`");
                _db.execSQL("DROP TABLE IF EXISTS `virtual_key`");
                _db.execSQL("DROP TABLE IF EXISTS `ecu_command`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Called after createAllTables on a new database file, only to forward the event
                // to the registered callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open connection is stored first, so the invalidation tracker initialised
                // next and the callbacks after it all work against this connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step so FTS sync triggers do not fire while tables are
                // being altered.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs to happen after a migration; validation follows separately.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // For each table, builds the expected TableInfo, reads the actual one from disk with
            // TableInfo.read and compares them; the first mismatch returns a failure whose message
            // prints both forms, so later tables are not checked.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsEcuMessage = new HashMap<String, TableInfo.Column>(4);
                // The fourth argument is the column's position in the primary key: 1 for id here,
                // 0 for columns outside the key. The third is NOT NULL, true for id and
                // serial_number.
                _columnsEcuMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEcuMessage.put("shared_device_id", new TableInfo.Column("shared_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEcuMessage.put("serial_number", new TableInfo.Column("serial_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEcuMessage.put("encoded_message", new TableInfo.Column("encoded_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEcuMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEcuMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEcuMessage = new TableInfo("ecu_message", _columnsEcuMessage, _foreignKeysEcuMessage, _indicesEcuMessage);
                final TableInfo _existingEcuMessage = TableInfo.read(_db, "ecu_message");
                if (! _infoEcuMessage.equals(_existingEcuMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ecu_message(com.solraria.kaas.core.repository.entity.EcuMessageEntity).\n"
                            + " Expected:\n" + _infoEcuMessage + "\n"
                            + " Found:\n" + _existingEcuMessage);
                }
                // Capacity 19 equals the number of columns put below and created in
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsVirtualKey = new HashMap<String, TableInfo.Column>(19);
                _columnsVirtualKey.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("shared_device_id", new TableInfo.Column("shared_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("bluetooth_name", new TableInfo.Column("bluetooth_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("ecu_message_version", new TableInfo.Column("ecu_message_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("vk_version", new TableInfo.Column("vk_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("serial_number", new TableInfo.Column("serial_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("validity_start_date", new TableInfo.Column("validity_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("validity_end_date", new TableInfo.Column("validity_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The interval columns are nullable, matching MIGRATION_8_9, which adds them
                // without NOT NULL so existing rows receive null.
                _columnsVirtualKey.put("interval_start_date", new TableInfo.Column("interval_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("interval_end_date", new TableInfo.Column("interval_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 2 puts the flag second in the composite key, after id at position 1,
                // matching PRIMARY KEY(id, flag_client_device_public_key_online).
                _columnsVirtualKey.put("flag_client_device_public_key_online", new TableInfo.Column("flag_client_device_public_key_online", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("client_device_actions_allowed", new TableInfo.Column("client_device_actions_allowed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("client_device_number_of_actions_allowed", new TableInfo.Column("client_device_number_of_actions_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("shared_device_public_key", new TableInfo.Column("shared_device_public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("shared_device_module_type", new TableInfo.Column("shared_device_module_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("signature_middleware", new TableInfo.Column("signature_middleware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("service_uuid", new TableInfo.Column("service_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("device_filter_key", new TableInfo.Column("device_filter_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVirtualKey.put("slotId", new TableInfo.Column("slotId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualKey = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVirtualKey = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVirtualKey = new TableInfo("virtual_key", _columnsVirtualKey, _foreignKeysVirtualKey, _indicesVirtualKey);
                final TableInfo _existingVirtualKey = TableInfo.read(_db, "virtual_key");
                if (! _infoVirtualKey.equals(_existingVirtualKey)) {
                    return new RoomOpenHelper.ValidationResult(false, "virtual_key(com.solraria.kaas.core.repository.entity.VirtualKeyEntity).\n"
                            + " Expected:\n" + _infoVirtualKey + "\n"
                            + " Found:\n" + _existingVirtualKey);
                }
                final HashMap<String, TableInfo.Column> _columnsEcuCommand = new HashMap<String, TableInfo.Column>(2);
                // Both columns belong to the key, at positions 1 and 2, so both are NOT NULL.
                _columnsEcuCommand.put("shared_device_id", new TableInfo.Column("shared_device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEcuCommand.put("encoded_command", new TableInfo.Column("encoded_command", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEcuCommand = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEcuCommand = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEcuCommand = new TableInfo("ecu_command", _columnsEcuCommand, _foreignKeysEcuCommand, _indicesEcuCommand);
                final TableInfo _existingEcuCommand = TableInfo.read(_db, "ecu_command");
                if (! _infoEcuCommand.equals(_existingEcuCommand)) {
                    return new RoomOpenHelper.ValidationResult(false, "ecu_command(com.solraria.kaas.core.repository.entity.EcuCommandEntity).\n"
                            + " Expected:\n" + _infoEcuCommand + "\n"
                            + " Found:\n" + _existingEcuCommand);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f40b9e3de457443eb15aa069ef76a852", "2b6a521dc29ff247da6a9cc40241a171");
        // The file name comes from the configuration; the callback built above handles create,
        // upgrade and open for that file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so this list is always empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no FTS shadow tables and no views. The table names passed here must
        // match those created above, or changes to a table would not notify its observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ecu_message","virtual_key","ecu_command");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, on
            // failure, none changes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ecu_message`");
            _db.execSQL("DELETE FROM `virtual_key`");
            _db.execSQL("DELETE FROM `ecu_command`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction rolls the deletes back if setTransactionSuccessful was not reached.
            // The full WAL checkpoint then writes pending changes into the main file so VACUUM can
            // reclaim the freed pages.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller had its own
            // transaction open around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converter classes its implementation reports as
        // required, so each DAO can be checked for the converters it needs.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(VirtualKeyDao.class, VirtualKeyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EcuCommandDao.class, EcuCommandDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EcuMessageDao.class, EcuMessageDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are used, matching the empty list from getAutoMigrations.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public EcuMessageDao getEcuMessageDao() {
        // Double-checked locking: the first caller finds null, locks, creates the DAO and returns
        // it; a thread that waited on the lock re-checks, sees the stored instance and returns the
        // same one. Later calls return without locking.
        if (_ecuMessageDao != null) {
            return _ecuMessageDao;
        } else {
            synchronized(this) {
                if(_ecuMessageDao == null) {
                    _ecuMessageDao = new EcuMessageDao_Impl(this);
                }
                return _ecuMessageDao;
            }
        }
    }

    @Override
    public VirtualKeyDao getVirtualKeyDao() {
        // Same lazy, single-instance pattern as getEcuMessageDao, for the virtual key DAO.
        if (_virtualKeyDao != null) {
            return _virtualKeyDao;
        } else {
            synchronized(this) {
                if(_virtualKeyDao == null) {
                    _virtualKeyDao = new VirtualKeyDao_Impl(this);
                }
                return _virtualKeyDao;
            }
        }
    }

    @Override
    public EcuCommandDao getEcuCommandDao() {
        // Same lazy, single-instance pattern as getEcuMessageDao, for the ECU command DAO.
        if (_ecuCommandDao != null) {
            return _ecuCommandDao;
        } else {
            synchronized(this) {
                if(_ecuCommandDao == null) {
                    _ecuCommandDao = new EcuCommandDao_Impl(this);
                }
                return _ecuCommandDao;
            }
        }
    }
}
