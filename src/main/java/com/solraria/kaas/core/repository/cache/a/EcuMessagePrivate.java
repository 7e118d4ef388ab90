/*
 * Stores and reads EcuCommandPrivate entities (from the entity package) in the virtual_key table,
 * mapping each of its 19 columns to one entity property. The constructor builds one insert
 * adapter, one update adapter, one delete adapter and one shared delete-all statement over the
 * same database, and the write methods reuse them inside a transaction each. The read methods
 * findById, findByIdAndFlag and observeAll share one row-to-entity mapping: nullable text stays
 * null, dates travel as epoch milliseconds, and the flag column is 0 or 1. Updates and single-row
 * deletes find a row by the pair of id and flag rather than by id alone. The column list, the bind
 * indices and the three copies of the cursor mapping must change together, or values land in the
 * wrong columns.
 */
package com.solraria.kaas.core.repository.cache.a;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solraria.kaas.core.repository.cache.database.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import r3.CursorUtil;
import r3.DBUtil;

import sd.i_2;

import t3.SupportSQLiteStatement;

/**
 * Because the entity class is not imported, the unqualified superclass name here resolves to the
 * EcuCommandPrivate in this same package, not the entity. Every entity reference in this class is
 * therefore fully qualified, and a new import of the entity would make the extends clause point at
 * a different type.
 */
public final class EcuMessagePrivate extends EcuCommandPrivate {
    /**
     * The single database handle that every method in this class uses for transactions, statements
     * and cursors. The adapters built in the constructor hold the same handle, so their writes
     * join any transaction opened on it here.
     */
    private final RoomDatabase database;
    /**
     * Writes whole entities with INSERT OR REPLACE, binding all 19 columns in the order of the
     * column list in its SQL.
     */
    private final EntityInsertionAdapter<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> insertAdapter;
    /**
     * Deletes one row per entity, found by the entity's id together with its flag value.
     */
    private final EntityDeletionOrUpdateAdapter<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> deleteAdapter;
    /**
     * Rewrites every column of the row found by the entity's current id and flag, binding 21
     * parameters in total.
     */
    private final EntityDeletionOrUpdateAdapter<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> updateAdapter;
    /**
     * A single compiled DELETE with no WHERE clause. Callers acquire it and give it back with
     * release, so the one compiled statement is reused across calls.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    // Dates are stored as epoch milliseconds; the conversion is done inline below.
    private final DateConverter dateConverter;

    /**
     * Builds all adapters and the shared statement once per instance. Each one keeps only its SQL
     * text and its bind logic, so creating them here costs no database work.
     */
    public EcuMessagePrivate(final RoomDatabase database) {
        this.dateConverter = new DateConverter();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>(database) {
            @Override
            public String createQuery() {
                // Parameter N of the VALUES list matches the Nth name in the column list, and bind
                // below relies on exactly that order. With OR REPLACE, a row that clashes with an
                // existing row on a unique or primary key constraint makes SQLite delete the old
                // row and then insert the new one. An insert of an existing key therefore
                // overwrites the row instead of failing.
                return "INSERT OR REPLACE INTO `virtual_key` (`id`,`shared_device_id`,`bluetooth_name`,`ecu_message_version`,`vk_version`,`serial_number`,`validity_start_date`,`validity_end_date`,`interval_start_date`,`interval_end_date`,`flag_client_device_public_key_online`,`client_device_actions_allowed`,`client_device_number_of_actions_allowed`,`shared_device_public_key`,`shared_device_module_type`,`signature_middleware`,`service_uuid`,`device_filter_key`,`slotId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.solraria.kaas.core.repository.entity.EcuCommandPrivate value) {
                // A null id is stored as NULL rather than skipped, so the row keeps its full
                // column count.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getSharedDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSharedDeviceId());
                }
                if (value.getBluetoothName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBluetoothName());
                }
                // These three values are bound with bindLong directly and have no null branch, so
                // these columns always receive a number.
                stmt.bindLong(4, value.getEcuMessageVersion());
                stmt.bindLong(5, value.getVkVersion());
                stmt.bindLong(6, value.getSerialNumber());
                // A Date is reduced to getTime(), its milliseconds since the epoch, and a null
                // Date becomes NULL. For example, a Date whose getTime() is 86400000 is stored as
                // the integer 86400000. The readers below turn that number back into the same
                // instant with new Date(86400000).
                final Date _tmpValidityStartDate = value.getValidityStartDate();
                final Long _tmp;
                _tmp = _tmpValidityStartDate == null ? null : _tmpValidityStartDate.getTime();
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                // Same millisecond encoding as the start date, at parameter 8.
                final Date _tmpValidityEndDate = value.getValidityEndDate();
                final Long _tmp_1;
                _tmp_1 = _tmpValidityEndDate == null ? null : _tmpValidityEndDate.getTime();
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                // Same millisecond encoding, at parameter 9.
                final Date _tmpIntervalStartDate = value.getIntervalStartDate();
                final Long _tmp_2;
                _tmp_2 = _tmpIntervalStartDate == null ? null : _tmpIntervalStartDate.getTime();
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                // Same millisecond encoding, at parameter 10.
                final Date _tmpIntervalEndDate = value.getIntervalEndDate();
                final Long _tmp_3;
                _tmp_3 = _tmpIntervalEndDate == null ? null : _tmpIntervalEndDate.getTime();
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_3);
                }
                final int _tmp_4;
                // The boolean is stored as 1 for true and 0 for false. The readers accept any
                // nonzero value as true.
                _tmp_4 = value.isFlagClientDevicePublicKeyOnline() ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
                if (value.getClientDeviceActionsAllowed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClientDeviceActionsAllowed());
                }
                // The allowed-actions count is a primitive, so it is always bound and never NULL.
                stmt.bindLong(13, value.getClientDeviceNumberOfActionsAllowed());
                if (value.getSharedDevicePublicKey() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSharedDevicePublicKey());
                }
                if (value.getSharedDeviceModuleType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSharedDeviceModuleType());
                }
                if (value.getSignatureMiddleware() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSignatureMiddleware());
                }
                if (value.getServiceUuid() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getServiceUuid());
                }
                if (value.getDeviceFilterKey() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDeviceFilterKey());
                }
                // slotId is the only nullable number: null becomes NULL, and any other value is
                // unboxed and bound as a long.
                if (value.getSlotId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getSlotId());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>(database) {
            @Override
            public String createQuery() {
                // The row is matched on both id and flag. A row stored with flag 1 is not removed
                // by an entity with the same id whose flag is false, because that entity binds 0
                // to the second parameter.
                return "DELETE FROM `virtual_key` WHERE `id` = ? AND `flag_client_device_public_key_online` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.solraria.kaas.core.repository.entity.EcuCommandPrivate value) {
                // Binding NULL here makes the condition "id = NULL", which SQL never treats as
                // true. An entity with a null id therefore deletes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final int _tmp;
                // This uses the same 1/0 encoding as the insert binding, so the comparison matches
                // the values already stored.
                _tmp = value.isFlagClientDevicePublicKeyOnline() ? 1 : 0;
                stmt.bindLong(2, _tmp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>(database) {
            @Override
            public String createQuery() {
                // The SET list repeats the 19 insert columns in the same order, and the WHERE
                // clause adds parameters 20 and 21. With OR ABORT, a constraint violation cancels
                // this statement's change and raises an error. That error leaves update() without
                // marking its transaction successful.
                return "UPDATE OR ABORT `virtual_key` SET `id` = ?,`shared_device_id` = ?,`bluetooth_name` = ?,`ecu_message_version` = ?,`vk_version` = ?,`serial_number` = ?,`validity_start_date` = ?,`validity_end_date` = ?,`interval_start_date` = ?,`interval_end_date` = ?,`flag_client_device_public_key_online` = ?,`client_device_actions_allowed` = ?,`client_device_number_of_actions_allowed` = ?,`shared_device_public_key` = ?,`shared_device_module_type` = ?,`signature_middleware` = ?,`service_uuid` = ?,`device_filter_key` = ?,`slotId` = ? WHERE `id` = ? AND `flag_client_device_public_key_online` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.solraria.kaas.core.repository.entity.EcuCommandPrivate value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getSharedDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSharedDeviceId());
                }
                if (value.getBluetoothName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBluetoothName());
                }
                stmt.bindLong(4, value.getEcuMessageVersion());
                stmt.bindLong(5, value.getVkVersion());
                stmt.bindLong(6, value.getSerialNumber());
                final Date _tmpValidityStartDate = value.getValidityStartDate();
                final Long _tmp;
                _tmp = _tmpValidityStartDate == null ? null : _tmpValidityStartDate.getTime();
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                final Date _tmpValidityEndDate = value.getValidityEndDate();
                final Long _tmp_1;
                _tmp_1 = _tmpValidityEndDate == null ? null : _tmpValidityEndDate.getTime();
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }
                final Date _tmpIntervalStartDate = value.getIntervalStartDate();
                final Long _tmp_2;
                _tmp_2 = _tmpIntervalStartDate == null ? null : _tmpIntervalStartDate.getTime();
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }
                final Date _tmpIntervalEndDate = value.getIntervalEndDate();
                final Long _tmp_3;
                _tmp_3 = _tmpIntervalEndDate == null ? null : _tmpIntervalEndDate.getTime();
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = value.isFlagClientDevicePublicKeyOnline() ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
                if (value.getClientDeviceActionsAllowed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClientDeviceActionsAllowed());
                }
                stmt.bindLong(13, value.getClientDeviceNumberOfActionsAllowed());
                if (value.getSharedDevicePublicKey() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSharedDevicePublicKey());
                }
                if (value.getSharedDeviceModuleType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSharedDeviceModuleType());
                }
                if (value.getSignatureMiddleware() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSignatureMiddleware());
                }
                if (value.getServiceUuid() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getServiceUuid());
                }
                if (value.getDeviceFilterKey() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDeviceFilterKey());
                }
                if (value.getSlotId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getSlotId());
                }
                // The WHERE id comes from the same entity as the SET id. A row is found only by
                // its current id and flag, so this path cannot change that pair; changing it takes
                // a delete followed by an insert.
                if (value.getId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getId());
                }
                final int _tmp_5;
                _tmp_5 = value.isFlagClientDevicePublicKeyOnline() ? 1 : 0;
                // The WHERE flag also uses the 1/0 encoding, so an entity whose flag differs from
                // the stored row updates nothing.
                stmt.bindLong(21, _tmp_5);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this removes every row in virtual_key in a single
                // statement.
                final String _query = "DELETE FROM virtual_key";
                return _query;
            }
        };
    }

    @Override
    public void delete(
            final com.solraria.kaas.core.repository.entity.EcuCommandPrivate... ecus) {
        // Room's guard against blocking work inside a suspending transaction runs before the
        // transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(ecus);
            // This line is reached only if every delete succeeded. If any delete throws,
            // endTransaction runs without this mark and rolls back the deletes already made in the
            // batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(
            final com.solraria.kaas.core.repository.entity.EcuCommandPrivate... ecuMessages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any insert throws, the success mark below is skipped and none of the rows from
            // this call are kept.
            this.insertAdapter.insert(ecuMessages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(
            final com.solraria.kaas.core.repository.entity.EcuCommandPrivate... ecus) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(ecus);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> findById(
            final String id) {
        final String _sql = "SELECT * FROM virtual_key WHERE id = ?";
        // Acquires a query with room for exactly one argument. The finally block hands it back
        // with release once the cursor is done with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and "id = NULL" matches no row, so the result is an empty list.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Every column position is resolved once, before the row loop, and the same ints are
            // reused for each row.
            final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
            final int _cursorIndexOfSharedDeviceId = CursorUtil.e(_cursor, "shared_device_id");
            final int _cursorIndexOfBluetoothName = CursorUtil.e(_cursor, "bluetooth_name");
            final int _cursorIndexOfEcuMessageVersion = CursorUtil.e(_cursor, "ecu_message_version");
            final int _cursorIndexOfVkVersion = CursorUtil.e(_cursor, "vk_version");
            final int _cursorIndexOfSerialNumber = CursorUtil.e(_cursor, "serial_number");
            final int _cursorIndexOfValidityStartDate = CursorUtil.e(_cursor, "validity_start_date");
            final int _cursorIndexOfValidityEndDate = CursorUtil.e(_cursor, "validity_end_date");
            final int _cursorIndexOfIntervalStartDate = CursorUtil.e(_cursor, "interval_start_date");
            final int _cursorIndexOfIntervalEndDate = CursorUtil.e(_cursor, "interval_end_date");
            final int _cursorIndexOfFlagClientDevicePublicKeyOnline = CursorUtil.e(_cursor, "flag_client_device_public_key_online");
            final int _cursorIndexOfClientDeviceActionsAllowed = CursorUtil.e(_cursor, "client_device_actions_allowed");
            final int _cursorIndexOfClientDeviceNumberOfActionsAllowed = CursorUtil.e(_cursor, "client_device_number_of_actions_allowed");
            final int _cursorIndexOfSharedDevicePublicKey = CursorUtil.e(_cursor, "shared_device_public_key");
            final int _cursorIndexOfSharedDeviceModuleType = CursorUtil.e(_cursor, "shared_device_module_type");
            final int _cursorIndexOfSignatureMiddleware = CursorUtil.e(_cursor, "signature_middleware");
            final int _cursorIndexOfServiceUuid = CursorUtil.e(_cursor, "service_uuid");
            final int _cursorIndexOfDeviceFilterKey = CursorUtil.e(_cursor, "device_filter_key");
            final int _cursorIndexOfSlotId = CursorUtil.e(_cursor, "slotId");
            // The list is pre-sized from the cursor's row count, so a query with no rows gives an
            // empty list.
            final List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> _result = new ArrayList<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext moves onto row one
            // and returns false when there are no rows at all.
            while (_cursor.moveToNext()) {
                final com.solraria.kaas.core.repository.entity.EcuCommandPrivate _item;
                _item = new com.solraria.kaas.core.repository.entity.EcuCommandPrivate();
                final String _tmpId;
                // isNull is checked first so that a NULL column becomes a null property instead of
                // whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpSharedDeviceId;
                if (_cursor.isNull(_cursorIndexOfSharedDeviceId)) {
                    _tmpSharedDeviceId = null;
                } else {
                    _tmpSharedDeviceId = _cursor.getString(_cursorIndexOfSharedDeviceId);
                }
                _item.setSharedDeviceId(_tmpSharedDeviceId);
                final String _tmpBluetoothName;
                if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
                    _tmpBluetoothName = null;
                } else {
                    _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
                }
                _item.setBluetoothName(_tmpBluetoothName);
                // These long columns are read with no null check. On an Android cursor, getLong on
                // a NULL field returns 0, so a NULL here would read as 0.
                _item.setEcuMessageVersion(_cursor.getLong(_cursorIndexOfEcuMessageVersion));
                _item.setVkVersion(_cursor.getLong(_cursorIndexOfVkVersion));
                _item.setSerialNumber(_cursor.getLong(_cursorIndexOfSerialNumber));
                // NULL stays null. Any other value is treated as epoch milliseconds: a stored
                // 86400000 becomes new Date(86400000), the exact instant that was written.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfValidityStartDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfValidityStartDate);
                }
                final Date _tmpValidityStartDate;
                _tmpValidityStartDate = _tmp == null ? null : new Date(_tmp);
                _item.setValidityStartDate(_tmpValidityStartDate);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfValidityEndDate);
                }
                final Date _tmpValidityEndDate;
                _tmpValidityEndDate = _tmp_1 == null ? null : new Date(_tmp_1);
                _item.setValidityEndDate(_tmpValidityEndDate);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIntervalStartDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfIntervalStartDate);
                }
                final Date _tmpIntervalStartDate;
                _tmpIntervalStartDate = _tmp_2 == null ? null : new Date(_tmp_2);
                _item.setIntervalStartDate(_tmpIntervalStartDate);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIntervalEndDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIntervalEndDate);
                }
                final Date _tmpIntervalEndDate;
                _tmpIntervalEndDate = _tmp_3 == null ? null : new Date(_tmp_3);
                _item.setIntervalEndDate(_tmpIntervalEndDate);
                final boolean _tmpFlagClientDevicePublicKeyOnline;
                final int _tmp_4;
                // Any nonzero integer reads as true. A stored 0 reads as false, and so does a
                // NULL, because getInt on a NULL field gives 0.
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlagClientDevicePublicKeyOnline);
                _tmpFlagClientDevicePublicKeyOnline = _tmp_4 != 0;
                _item.setFlagClientDevicePublicKeyOnline(_tmpFlagClientDevicePublicKeyOnline);
                final String _tmpClientDeviceActionsAllowed;
                if (_cursor.isNull(_cursorIndexOfClientDeviceActionsAllowed)) {
                    _tmpClientDeviceActionsAllowed = null;
                } else {
                    _tmpClientDeviceActionsAllowed = _cursor.getString(_cursorIndexOfClientDeviceActionsAllowed);
                }
                _item.setClientDeviceActionsAllowed(_tmpClientDeviceActionsAllowed);
                final int _tmpClientDeviceNumberOfActionsAllowed;
                // This count is read as an int with no null branch.
                _tmpClientDeviceNumberOfActionsAllowed = _cursor.getInt(_cursorIndexOfClientDeviceNumberOfActionsAllowed);
                _item.setClientDeviceNumberOfActionsAllowed(_tmpClientDeviceNumberOfActionsAllowed);
                final String _tmpSharedDevicePublicKey;
                if (_cursor.isNull(_cursorIndexOfSharedDevicePublicKey)) {
                    _tmpSharedDevicePublicKey = null;
                } else {
                    _tmpSharedDevicePublicKey = _cursor.getString(_cursorIndexOfSharedDevicePublicKey);
                }
                _item.setSharedDevicePublicKey(_tmpSharedDevicePublicKey);
                final String _tmpSharedDeviceModuleType;
                if (_cursor.isNull(_cursorIndexOfSharedDeviceModuleType)) {
                    _tmpSharedDeviceModuleType = null;
                } else {
                    _tmpSharedDeviceModuleType = _cursor.getString(_cursorIndexOfSharedDeviceModuleType);
                }
                _item.setSharedDeviceModuleType(_tmpSharedDeviceModuleType);
                final String _tmpSignatureMiddleware;
                if (_cursor.isNull(_cursorIndexOfSignatureMiddleware)) {
                    _tmpSignatureMiddleware = null;
                } else {
                    _tmpSignatureMiddleware = _cursor.getString(_cursorIndexOfSignatureMiddleware);
                }
                _item.setSignatureMiddleware(_tmpSignatureMiddleware);
                final String _tmpServiceUuid;
                if (_cursor.isNull(_cursorIndexOfServiceUuid)) {
                    _tmpServiceUuid = null;
                } else {
                    _tmpServiceUuid = _cursor.getString(_cursorIndexOfServiceUuid);
                }
                _item.setServiceUuid(_tmpServiceUuid);
                final String _tmpDeviceFilterKey;
                if (_cursor.isNull(_cursorIndexOfDeviceFilterKey)) {
                    _tmpDeviceFilterKey = null;
                } else {
                    _tmpDeviceFilterKey = _cursor.getString(_cursorIndexOfDeviceFilterKey);
                }
                _item.setDeviceFilterKey(_tmpDeviceFilterKey);
                // slotId keeps its nullability as an Integer: NULL stays null, and anything else
                // is read with getInt and boxed.
                final Integer _tmpSlotId;
                if (_cursor.isNull(_cursorIndexOfSlotId)) {
                    _tmpSlotId = null;
                } else {
                    _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
                }
                _item.setSlotId(_tmpSlotId);
                _result.add(_item);
            }
            // Each item is a new entity built only from this row's values, and the caller receives
            // the list.
            return _result;
        } finally {
            // The cursor is closed and the query released whether the mapping returns normally or
            // throws, so neither is left open or out of the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public i_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> observeAll() {
        final String _sql = "SELECT * FROM virtual_key";
        // The statement is acquired once, outside the Callable, and each run of call() binds
        // nothing new to it because it takes zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.a(this.database, false, new String[] {"virtual_key"}, new Callable<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> call() throws Exception {
                // This reads the outer class's database field. Each call() opens a new cursor over
                // the same shared statement.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The mapping from here to the end of the loop is the same as in findById and
                    // findByIdAndFlag, including the NULL, date and flag handling. A schema change
                    // must be made in all three places.
                    final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
                    final int _cursorIndexOfSharedDeviceId = CursorUtil.e(_cursor, "shared_device_id");
                    final int _cursorIndexOfBluetoothName = CursorUtil.e(_cursor, "bluetooth_name");
                    final int _cursorIndexOfEcuMessageVersion = CursorUtil.e(_cursor, "ecu_message_version");
                    final int _cursorIndexOfVkVersion = CursorUtil.e(_cursor, "vk_version");
                    final int _cursorIndexOfSerialNumber = CursorUtil.e(_cursor, "serial_number");
                    final int _cursorIndexOfValidityStartDate = CursorUtil.e(_cursor, "validity_start_date");
                    final int _cursorIndexOfValidityEndDate = CursorUtil.e(_cursor, "validity_end_date");
                    final int _cursorIndexOfIntervalStartDate = CursorUtil.e(_cursor, "interval_start_date");
                    final int _cursorIndexOfIntervalEndDate = CursorUtil.e(_cursor, "interval_end_date");
                    final int _cursorIndexOfFlagClientDevicePublicKeyOnline = CursorUtil.e(_cursor, "flag_client_device_public_key_online");
                    final int _cursorIndexOfClientDeviceActionsAllowed = CursorUtil.e(_cursor, "client_device_actions_allowed");
                    final int _cursorIndexOfClientDeviceNumberOfActionsAllowed = CursorUtil.e(_cursor, "client_device_number_of_actions_allowed");
                    final int _cursorIndexOfSharedDevicePublicKey = CursorUtil.e(_cursor, "shared_device_public_key");
                    final int _cursorIndexOfSharedDeviceModuleType = CursorUtil.e(_cursor, "shared_device_module_type");
                    final int _cursorIndexOfSignatureMiddleware = CursorUtil.e(_cursor, "signature_middleware");
                    final int _cursorIndexOfServiceUuid = CursorUtil.e(_cursor, "service_uuid");
                    final int _cursorIndexOfDeviceFilterKey = CursorUtil.e(_cursor, "device_filter_key");
                    final int _cursorIndexOfSlotId = CursorUtil.e(_cursor, "slotId");
                    // An empty table gives an empty list, not null, on every run.
                    final List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> _result = new ArrayList<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final com.solraria.kaas.core.repository.entity.EcuCommandPrivate _item;
                        _item = new com.solraria.kaas.core.repository.entity.EcuCommandPrivate();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpSharedDeviceId;
                        if (_cursor.isNull(_cursorIndexOfSharedDeviceId)) {
                            _tmpSharedDeviceId = null;
                        } else {
                            _tmpSharedDeviceId = _cursor.getString(_cursorIndexOfSharedDeviceId);
                        }
                        _item.setSharedDeviceId(_tmpSharedDeviceId);
                        final String _tmpBluetoothName;
                        if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
                            _tmpBluetoothName = null;
                        } else {
                            _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
                        }
                        _item.setBluetoothName(_tmpBluetoothName);
                        _item.setEcuMessageVersion(_cursor.getLong(_cursorIndexOfEcuMessageVersion));
                        _item.setVkVersion(_cursor.getLong(_cursorIndexOfVkVersion));
                        _item.setSerialNumber(_cursor.getLong(_cursorIndexOfSerialNumber));
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfValidityStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfValidityStartDate);
                        }
                        final Date _tmpValidityStartDate;
                        _tmpValidityStartDate = _tmp == null ? null : new Date(_tmp);
                        _item.setValidityStartDate(_tmpValidityStartDate);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfValidityEndDate);
                        }
                        final Date _tmpValidityEndDate;
                        _tmpValidityEndDate = _tmp_1 == null ? null : new Date(_tmp_1);
                        _item.setValidityEndDate(_tmpValidityEndDate);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIntervalStartDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfIntervalStartDate);
                        }
                        final Date _tmpIntervalStartDate;
                        _tmpIntervalStartDate = _tmp_2 == null ? null : new Date(_tmp_2);
                        _item.setIntervalStartDate(_tmpIntervalStartDate);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIntervalEndDate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfIntervalEndDate);
                        }
                        final Date _tmpIntervalEndDate;
                        _tmpIntervalEndDate = _tmp_3 == null ? null : new Date(_tmp_3);
                        _item.setIntervalEndDate(_tmpIntervalEndDate);
                        final boolean _tmpFlagClientDevicePublicKeyOnline;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfFlagClientDevicePublicKeyOnline);
                        _tmpFlagClientDevicePublicKeyOnline = _tmp_4 != 0;
                        _item.setFlagClientDevicePublicKeyOnline(_tmpFlagClientDevicePublicKeyOnline);
                        final String _tmpClientDeviceActionsAllowed;
                        if (_cursor.isNull(_cursorIndexOfClientDeviceActionsAllowed)) {
                            _tmpClientDeviceActionsAllowed = null;
                        } else {
                            _tmpClientDeviceActionsAllowed = _cursor.getString(_cursorIndexOfClientDeviceActionsAllowed);
                        }
                        _item.setClientDeviceActionsAllowed(_tmpClientDeviceActionsAllowed);
                        final int _tmpClientDeviceNumberOfActionsAllowed;
                        _tmpClientDeviceNumberOfActionsAllowed = _cursor.getInt(_cursorIndexOfClientDeviceNumberOfActionsAllowed);
                        _item.setClientDeviceNumberOfActionsAllowed(_tmpClientDeviceNumberOfActionsAllowed);
                        final String _tmpSharedDevicePublicKey;
                        if (_cursor.isNull(_cursorIndexOfSharedDevicePublicKey)) {
                            _tmpSharedDevicePublicKey = null;
                        } else {
                            _tmpSharedDevicePublicKey = _cursor.getString(_cursorIndexOfSharedDevicePublicKey);
                        }
                        _item.setSharedDevicePublicKey(_tmpSharedDevicePublicKey);
                        final String _tmpSharedDeviceModuleType;
                        if (_cursor.isNull(_cursorIndexOfSharedDeviceModuleType)) {
                            _tmpSharedDeviceModuleType = null;
                        } else {
                            _tmpSharedDeviceModuleType = _cursor.getString(_cursorIndexOfSharedDeviceModuleType);
                        }
                        _item.setSharedDeviceModuleType(_tmpSharedDeviceModuleType);
                        final String _tmpSignatureMiddleware;
                        if (_cursor.isNull(_cursorIndexOfSignatureMiddleware)) {
                            _tmpSignatureMiddleware = null;
                        } else {
                            _tmpSignatureMiddleware = _cursor.getString(_cursorIndexOfSignatureMiddleware);
                        }
                        _item.setSignatureMiddleware(_tmpSignatureMiddleware);
                        final String _tmpServiceUuid;
                        if (_cursor.isNull(_cursorIndexOfServiceUuid)) {
                            _tmpServiceUuid = null;
                        } else {
                            _tmpServiceUuid = _cursor.getString(_cursorIndexOfServiceUuid);
                        }
                        _item.setServiceUuid(_tmpServiceUuid);
                        final String _tmpDeviceFilterKey;
                        if (_cursor.isNull(_cursorIndexOfDeviceFilterKey)) {
                            _tmpDeviceFilterKey = null;
                        } else {
                            _tmpDeviceFilterKey = _cursor.getString(_cursorIndexOfDeviceFilterKey);
                        }
                        _item.setDeviceFilterKey(_tmpDeviceFilterKey);
                        final Integer _tmpSlotId;
                        if (_cursor.isNull(_cursorIndexOfSlotId)) {
                            _tmpSlotId = null;
                        } else {
                            _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
                        }
                        _item.setSlotId(_tmpSlotId);
                        _result.add(_item);
                    }
                    // Each run returns a new list of new entities, so lists from earlier runs are
                    // not modified by later ones.
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement must survive for later runs of
                    // this Callable and is released in finalize above.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void replace(
            final List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> remove,
            final List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> insert) {
        this.database.beginTransaction();
        try {
            // If the superclass call throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back everything written during this call.
            super.replace(remove, insert);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts. The finally block
        // releases it after endTransaction, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.I();
            // This is reached only if the statement call just above returned without throwing.
            // Otherwise endTransaction discards the delete.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public com.solraria.kaas.core.repository.entity.EcuCommandPrivate findByIdAndFlag(
            final String id, final boolean flagClientDevicePublicKeyOnline) {
        final String _sql = "SELECT * FROM virtual_key WHERE id = ? AND flag_client_device_public_key_online = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The two arguments are bound by explicit index, first the id and then the flag, in the
        // order the placeholders appear in the SQL.
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the method returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        final int _tmp;
        // This uses the same 1/0 encoding as the writes. A call with flag true compares against 1
        // and matches only rows stored from entities whose flag was true.
        _tmp = flagClientDevicePublicKeyOnline ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
            final int _cursorIndexOfSharedDeviceId = CursorUtil.e(_cursor, "shared_device_id");
            final int _cursorIndexOfBluetoothName = CursorUtil.e(_cursor, "bluetooth_name");
            final int _cursorIndexOfEcuMessageVersion = CursorUtil.e(_cursor, "ecu_message_version");
            final int _cursorIndexOfVkVersion = CursorUtil.e(_cursor, "vk_version");
            final int _cursorIndexOfSerialNumber = CursorUtil.e(_cursor, "serial_number");
            final int _cursorIndexOfValidityStartDate = CursorUtil.e(_cursor, "validity_start_date");
            final int _cursorIndexOfValidityEndDate = CursorUtil.e(_cursor, "validity_end_date");
            final int _cursorIndexOfIntervalStartDate = CursorUtil.e(_cursor, "interval_start_date");
            final int _cursorIndexOfIntervalEndDate = CursorUtil.e(_cursor, "interval_end_date");
            final int _cursorIndexOfFlagClientDevicePublicKeyOnline = CursorUtil.e(_cursor, "flag_client_device_public_key_online");
            final int _cursorIndexOfClientDeviceActionsAllowed = CursorUtil.e(_cursor, "client_device_actions_allowed");
            final int _cursorIndexOfClientDeviceNumberOfActionsAllowed = CursorUtil.e(_cursor, "client_device_number_of_actions_allowed");
            final int _cursorIndexOfSharedDevicePublicKey = CursorUtil.e(_cursor, "shared_device_public_key");
            final int _cursorIndexOfSharedDeviceModuleType = CursorUtil.e(_cursor, "shared_device_module_type");
            final int _cursorIndexOfSignatureMiddleware = CursorUtil.e(_cursor, "signature_middleware");
            final int _cursorIndexOfServiceUuid = CursorUtil.e(_cursor, "service_uuid");
            final int _cursorIndexOfDeviceFilterKey = CursorUtil.e(_cursor, "device_filter_key");
            final int _cursorIndexOfSlotId = CursorUtil.e(_cursor, "slotId");
            final com.solraria.kaas.core.repository.entity.EcuCommandPrivate _result;
            // moveToFirst returns false on an empty cursor, which sends control to the null branch
            // below. Only the first row is read, and LIMIT 1 means there is at most one.
            if (_cursor.moveToFirst()) {
                _result = new com.solraria.kaas.core.repository.entity.EcuCommandPrivate();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpSharedDeviceId;
                if (_cursor.isNull(_cursorIndexOfSharedDeviceId)) {
                    _tmpSharedDeviceId = null;
                } else {
                    _tmpSharedDeviceId = _cursor.getString(_cursorIndexOfSharedDeviceId);
                }
                _result.setSharedDeviceId(_tmpSharedDeviceId);
                final String _tmpBluetoothName;
                if (_cursor.isNull(_cursorIndexOfBluetoothName)) {
                    _tmpBluetoothName = null;
                } else {
                    _tmpBluetoothName = _cursor.getString(_cursorIndexOfBluetoothName);
                }
                _result.setBluetoothName(_tmpBluetoothName);
                // As in the list readers, these primitive columns have no null branch.
                _result.setEcuMessageVersion(_cursor.getLong(_cursorIndexOfEcuMessageVersion));
                _result.setVkVersion(_cursor.getLong(_cursorIndexOfVkVersion));
                _result.setSerialNumber(_cursor.getLong(_cursorIndexOfSerialNumber));
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfValidityStartDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfValidityStartDate);
                }
                final Date _tmpValidityStartDate;
                // NULL stays null, and any other value becomes a Date at that many epoch
                // milliseconds.
                _tmpValidityStartDate = _tmp_1 == null ? null : new Date(_tmp_1);
                _result.setValidityStartDate(_tmpValidityStartDate);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfValidityEndDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfValidityEndDate);
                }
                final Date _tmpValidityEndDate;
                _tmpValidityEndDate = _tmp_2 == null ? null : new Date(_tmp_2);
                _result.setValidityEndDate(_tmpValidityEndDate);
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIntervalStartDate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfIntervalStartDate);
                }
                final Date _tmpIntervalStartDate;
                _tmpIntervalStartDate = _tmp_3 == null ? null : new Date(_tmp_3);
                _result.setIntervalStartDate(_tmpIntervalStartDate);
                final Long _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIntervalEndDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getLong(_cursorIndexOfIntervalEndDate);
                }
                final Date _tmpIntervalEndDate;
                _tmpIntervalEndDate = _tmp_4 == null ? null : new Date(_tmp_4);
                _result.setIntervalEndDate(_tmpIntervalEndDate);
                final boolean _tmpFlagClientDevicePublicKeyOnline;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFlagClientDevicePublicKeyOnline);
                // Any nonzero stored value reads as true.
                _tmpFlagClientDevicePublicKeyOnline = _tmp_5 != 0;
                _result.setFlagClientDevicePublicKeyOnline(_tmpFlagClientDevicePublicKeyOnline);
                final String _tmpClientDeviceActionsAllowed;
                if (_cursor.isNull(_cursorIndexOfClientDeviceActionsAllowed)) {
                    _tmpClientDeviceActionsAllowed = null;
                } else {
                    _tmpClientDeviceActionsAllowed = _cursor.getString(_cursorIndexOfClientDeviceActionsAllowed);
                }
                _result.setClientDeviceActionsAllowed(_tmpClientDeviceActionsAllowed);
                final int _tmpClientDeviceNumberOfActionsAllowed;
                _tmpClientDeviceNumberOfActionsAllowed = _cursor.getInt(_cursorIndexOfClientDeviceNumberOfActionsAllowed);
                _result.setClientDeviceNumberOfActionsAllowed(_tmpClientDeviceNumberOfActionsAllowed);
                final String _tmpSharedDevicePublicKey;
                if (_cursor.isNull(_cursorIndexOfSharedDevicePublicKey)) {
                    _tmpSharedDevicePublicKey = null;
                } else {
                    _tmpSharedDevicePublicKey = _cursor.getString(_cursorIndexOfSharedDevicePublicKey);
                }
                _result.setSharedDevicePublicKey(_tmpSharedDevicePublicKey);
                final String _tmpSharedDeviceModuleType;
                if (_cursor.isNull(_cursorIndexOfSharedDeviceModuleType)) {
                    _tmpSharedDeviceModuleType = null;
                } else {
                    _tmpSharedDeviceModuleType = _cursor.getString(_cursorIndexOfSharedDeviceModuleType);
                }
                _result.setSharedDeviceModuleType(_tmpSharedDeviceModuleType);
                final String _tmpSignatureMiddleware;
                if (_cursor.isNull(_cursorIndexOfSignatureMiddleware)) {
                    _tmpSignatureMiddleware = null;
                } else {
                    _tmpSignatureMiddleware = _cursor.getString(_cursorIndexOfSignatureMiddleware);
                }
                _result.setSignatureMiddleware(_tmpSignatureMiddleware);
                final String _tmpServiceUuid;
                if (_cursor.isNull(_cursorIndexOfServiceUuid)) {
                    _tmpServiceUuid = null;
                } else {
                    _tmpServiceUuid = _cursor.getString(_cursorIndexOfServiceUuid);
                }
                _result.setServiceUuid(_tmpServiceUuid);
                final String _tmpDeviceFilterKey;
                if (_cursor.isNull(_cursorIndexOfDeviceFilterKey)) {
                    _tmpDeviceFilterKey = null;
                } else {
                    _tmpDeviceFilterKey = _cursor.getString(_cursorIndexOfDeviceFilterKey);
                }
                _result.setDeviceFilterKey(_tmpDeviceFilterKey);
                final Integer _tmpSlotId;
                if (_cursor.isNull(_cursorIndexOfSlotId)) {
                    _tmpSlotId = null;
                } else {
                    // NULL keeps slotId null, and anything else is boxed from getInt.
                    _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
                }
                _result.setSlotId(_tmpSlotId);
            } else {
                // The null result reaches the caller directly, so callers must check for it before
                // using the entity.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including when the
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, so this class declares no converter classes as required. Date columns
     * are handled by the inline millisecond conversion above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
