/*
 * Stores ECU messages in the Room table ecu_message, with columns id, shared_device_id,
 * serial_number and encoded_message. The constructor builds the insert adapter, the delete adapter
 * and the delete-all statement once. Writes run each batch in its own transaction. Both reads hand
 * RxRoom a callable that maps the cursor to a fresh list, so subscribers get a new list every time
 * ecu_message changes. The two read methods share identical row mapping and differ only in their
 * WHERE clause and bound argument.
 */
package com.solraria.kaas.core.repository.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.solraria.kaas.core.repository.entity.EcuMessage;

import r3.a_2;
import r3.b_2;

import t3.k_2;

import sd.i_2;

@SuppressWarnings("unchecked")
public final class EcuMessageDaoImpl implements EcuMessageDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE overwrites a row that collides on a unique key rather than failing the
   * batch.
   */
  private final EntityInsertionAdapter<EcuMessage> __insertionAdapterOfEcuMessage;

  private final EntityDeletionOrUpdateAdapter<EcuMessage> __deletionAdapterOfEcuMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EcuMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcuMessage = new EntityInsertionAdapter<EcuMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ecu_message` (`id`,`shared_device_id`,`serial_number`,`encoded_message`) VALUES (?,?,?,?)";      }

      @Override
      public void bind(k_2 stmt, EcuMessage value) {
        // Placeholders 1 to 4 follow the column order in the query; only the two text fields have
        // a null branch, while id and serial_number are written directly.
        stmt.o1(1, value.getId());
        if (value.getSharedDeviceId() == null) {
          stmt.N1(2);
        } else {
          stmt.T0(2, value.getSharedDeviceId());
        }
        stmt.o1(3, value.getSerialNumber());
        if (value.getEncodedMessage() == null) {
          stmt.N1(4);
        } else {
          stmt.T0(4, value.getEncodedMessage());
        }
      }
    };
    this.__deletionAdapterOfEcuMessage = new EntityDeletionOrUpdateAdapter<EcuMessage>(__db) {
      @Override
      public String createQuery() {
        // Deletion looks only at id, so an entity whose other fields differ from the stored row
        // still removes it.
        return "DELETE FROM `ecu_message` WHERE `id` = ?";      }

      @Override
      public void bind(k_2 stmt, EcuMessage value) {
        stmt.o1(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecu_message";
        return _query;
      }
    };
  }

  @Override
  public void insert(EcuMessage... commands) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch; a failure before setTransactionSuccessful rolls back
    // every insert in it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcuMessage.insert(commands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EcuMessage... commands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEcuMessage.handleMultiple(commands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even on failure.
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
  public i_2<List<EcuMessage>> getAll() {
    final String _sql = "SELECT * FROM ecu_message";
    // The query is acquired here rather than inside the callable because the same object is reused
    // on every re-run of the flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable and emits a new list whenever the listed table ecu_message is
    // invalidated; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"ecu_message"}, new Callable<List<EcuMessage>>() {
      @Override
      public List<EcuMessage> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfSharedDeviceId = a_2.e(_cursor, "shared_device_id");
          final int _cursorIndexOfSerialNumber = a_2.e(_cursor, "serial_number");
          final int _cursorIndexOfEncodedMessage = a_2.e(_cursor, "encoded_message");
          // Pre-sized from the row count; an empty table emits an empty list.
          final List<EcuMessage> _result = new ArrayList<EcuMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcuMessage _item;
            _item = new EcuMessage();
            final long _tmpId;
            // id and serial_number are read as plain longs with no null check, unlike the text
            // columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSharedDeviceId;
            if (_cursor.isNull(_cursorIndexOfSharedDeviceId)) {
              _tmpSharedDeviceId = null;
            } else {
              _tmpSharedDeviceId = _cursor.getString(_cursorIndexOfSharedDeviceId);
            }
            _item.setSharedDeviceId(_tmpSharedDeviceId);
            final long _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getLong(_cursorIndexOfSerialNumber);
            _item.setSerialNumber(_tmpSerialNumber);
            final String _tmpEncodedMessage;
            if (_cursor.isNull(_cursorIndexOfEncodedMessage)) {
              _tmpEncodedMessage = null;
            } else {
              _tmpEncodedMessage = _cursor.getString(_cursorIndexOfEncodedMessage);
            }
            _item.setEncodedMessage(_tmpEncodedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays alive for the next emission.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, since the
      // flowable may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public i_2<List<EcuMessage>> getBySharedDeviceId(String sharedDeviceId) {
    final String _sql = "SELECT * FROM ecu_message WHERE shared_device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once here, so every re-run of the flowable filters on the same device
    // id.
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and = NULL never matches, so getBySharedDeviceId(null) emits
    // empty lists rather than rows whose device id is null.
    if (sharedDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharedDeviceId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"ecu_message"}, new Callable<List<EcuMessage>>() {
      @Override
      public List<EcuMessage> call() throws Exception {
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfSharedDeviceId = a_2.e(_cursor, "shared_device_id");
          final int _cursorIndexOfSerialNumber = a_2.e(_cursor, "serial_number");
          final int _cursorIndexOfEncodedMessage = a_2.e(_cursor, "encoded_message");
          final List<EcuMessage> _result = new ArrayList<EcuMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcuMessage _item;
            _item = new EcuMessage();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSharedDeviceId;
            if (_cursor.isNull(_cursorIndexOfSharedDeviceId)) {
              _tmpSharedDeviceId = null;
            } else {
              _tmpSharedDeviceId = _cursor.getString(_cursorIndexOfSharedDeviceId);
            }
            _item.setSharedDeviceId(_tmpSharedDeviceId);
            final long _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getLong(_cursorIndexOfSerialNumber);
            _item.setSerialNumber(_tmpSerialNumber);
            final String _tmpEncodedMessage;
            if (_cursor.isNull(_cursorIndexOfEncodedMessage)) {
              _tmpEncodedMessage = null;
            } else {
              _tmpEncodedMessage = _cursor.getString(_cursorIndexOfEncodedMessage);
            }
            _item.setEncodedMessage(_tmpEncodedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed: every column maps straight to a string or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
