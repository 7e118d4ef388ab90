/*
 * Stores ECU commands in the Room table ecu_command, which has two text columns, shared_device_id
 * and encoded_command. The constructor builds the insert adapter, the delete adapter and the
 * delete-all statement once, and every later write call reuses them. Each write method runs its
 * work inside its own transaction. getAll reads every row back into new EcuCommand objects,
 * keeping SQL NULL as Java null in both directions.
 */
package com.solraria.kaas.core.repository.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.solraria.kaas.core.repository.entity.EcuCommand;

import r3.a_2;
import r3.b_2;

import t3.k_2;

@SuppressWarnings("unchecked")
public final class EcuCommandDaoImpl implements EcuCommandDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row that collides with an existing unique key overwrites that row
   * instead of failing the batch.
   */
  private final EntityInsertionAdapter<EcuCommand> __insertionAdapterOfEcuCommand;

  private final EntityDeletionOrUpdateAdapter<EcuCommand> __deletionAdapterOfEcuCommand;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EcuCommandDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcuCommand = new EntityInsertionAdapter<EcuCommand>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ecu_command` (`shared_device_id`,`encoded_command`) VALUES (?,?)";      }

      @Override
      public void bind(k_2 stmt, EcuCommand value) {
        if (value.getSharedDeviceId() == null) {
          stmt.N1(1);
        } else {
          stmt.T0(1, value.getSharedDeviceId());
        }
        if (value.getEncodedCommand() == null) {
          stmt.N1(2);
        } else {
          stmt.T0(2, value.getEncodedCommand());
        }
      }
    };
    this.__deletionAdapterOfEcuCommand = new EntityDeletionOrUpdateAdapter<EcuCommand>(__db) {
      @Override
      public String createQuery() {
        // The row must match on both columns, and SQL's = never matches NULL, so an entity with
        // either field null deletes nothing.
        return "DELETE FROM `ecu_command` WHERE `shared_device_id` = ? AND `encoded_command` = ?";      }

      @Override
      public void bind(k_2 stmt, EcuCommand value) {
        if (value.getSharedDeviceId() == null) {
          stmt.N1(1);
        } else {
          stmt.T0(1, value.getSharedDeviceId());
        }
        if (value.getEncodedCommand() == null) {
          stmt.N1(2);
        } else {
          stmt.T0(2, value.getEncodedCommand());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecu_command";
        return _query;
      }
    };
  }

  @Override
  public void insert(EcuCommand... commands) {
    // Room check that rejects this blocking call while a suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction: if a row throws before
    // setTransactionSuccessful, endTransaction rolls back all of them, so insert(a, b, c) failing
    // on c leaves none stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcuCommand.insert(commands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EcuCommand... commands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEcuCommand.handleMultiple(commands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final k_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.I();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EcuCommand> getAll() {
    final String _sql = "SELECT * FROM ecu_command";
    // The query has no placeholders, hence zero arguments; the pooled query object must be
    // released when reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSharedDeviceId = a_2.e(_cursor, "shared_device_id");
      final int _cursorIndexOfEncodedCommand = a_2.e(_cursor, "encoded_command");
      // Sized from the row count up front; an empty table yields an empty list, never null.
      final List<EcuCommand> _result = new ArrayList<EcuCommand>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EcuCommand _item;
        _item = new EcuCommand();
        final String _tmpSharedDeviceId;
        if (_cursor.isNull(_cursorIndexOfSharedDeviceId)) {
          _tmpSharedDeviceId = null;
        } else {
          _tmpSharedDeviceId = _cursor.getString(_cursorIndexOfSharedDeviceId);
        }
        _item.setSharedDeviceId(_tmpSharedDeviceId);
        final String _tmpEncodedCommand;
        if (_cursor.isNull(_cursorIndexOfEncodedCommand)) {
          _tmpEncodedCommand = null;
        } else {
          _tmpEncodedCommand = _cursor.getString(_cursorIndexOfEncodedCommand);
        }
        _item.setEncodedCommand(_tmpEncodedCommand);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because both columns map straight to strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
