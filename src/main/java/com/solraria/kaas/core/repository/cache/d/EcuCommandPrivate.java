/*
 * Implements getEncodedCommand on the ecu_message table with Room. The constructor prepares three
 * statement adapters: insert-or-replace, delete by id and delete all. The three write methods run
 * their adapter inside a transaction on the shared database. The two read methods hand z_2.a a
 * callable and the table name ecu_message. That callable maps every cursor row to a new entity
 * with the same column-to-setter rules. The entity's four fields map to the columns id,
 * shared_device_id, serial_number and encoded_message in that order.
 */
package com.solraria.kaas.core.repository.cache.d;

import android.database.Cursor;

import androidx.room.c0_2;
import androidx.room.i_2;
import androidx.room.j_2;
import androidx.room.v_2;
import androidx.room.y_2;
import androidx.room.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import t4.a_2;
import t4.b_2;

import v4.n_2;

@SuppressWarnings("unchecked")
public final class EcuCommandPrivate implements getEncodedCommand {
  /**
   * Every write first asserts that no suspending transaction is open, then does its work between
   * beginTransaction and endTransaction.
   */
  private final v_2 database;

  private final j_2 insertAdapter;

  private final i_2 deleteAdapter;

  private final c0_2 clearAdapter;

  public EcuCommandPrivate(v_2 database) {
    this.database = database;
    // INSERT OR REPLACE means an entity whose id already exists overwrites that row instead of
    // failing. The bind step fills the four placeholders in the column order of the SQL.
    insertAdapter = new j_2(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ecu_message` (`id`,`shared_device_id`,`serial_number`,`encoded_message`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(n_2 statement, Object entity) {
        com.solraria.kaas.core.repository.entity.getEncodedCommand value = (com.solraria.kaas.core.repository.entity.getEncodedCommand) entity;
        // id and serial_number are bound as longs with no null check. shared_device_id and
        // encoded_message may be null: null goes to K1 and any other value goes to S0 with the
        // string.
        statement.l1(1, value.getEncodedCommand());
        if (value.setSharedDeviceId() == null) {
          statement.K1(2);
        } else {
          statement.S0(2, value.setSharedDeviceId());
        }
        statement.l1(3, value.getSharedDeviceId());
        if (value.EcuCommandPrivate() == null) {
          statement.K1(4);
        } else {
          statement.S0(4, value.EcuCommandPrivate());
        }
      }
    };
    // Only the id is bound, so the entity's other fields play no part in which row is deleted. An
    // id with no row deletes nothing.
    deleteAdapter = new i_2(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ecu_message` WHERE `id` = ?";
      }

      @Override
      public void bind(n_2 statement, Object entity) {
        statement.l1(1, ((com.solraria.kaas.core.repository.entity.getEncodedCommand) entity).getEncodedCommand());
      }
    };
    // The delete-all statement has no placeholders. It is acquired and released around each use
    // instead of being bound per entity.
    clearAdapter = new c0_2(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ecu_message";
      }
    };
  }

  @Override
  public void EcuCommandPrivate(com.solraria.kaas.core.repository.entity.getEncodedCommand... ecuCommands) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(ecuCommands);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void getEncodedCommand(com.solraria.kaas.core.repository.entity.getEncodedCommand... ecuCommands) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handleMultiple(ecuCommands);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void EcuCommandPrivate() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it goes back even when F() throws.
    final n_2 statement = clearAdapter.acquire();
    database.beginTransaction();
    try {
      statement.F();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAdapter.release(statement);
    }
  }

  @Override
  public xq.i_2<List<com.solraria.kaas.core.repository.entity.getEncodedCommand>> getEncodedCommand() {
    final String sql = "SELECT * FROM ecu_message";
    // A zero argument count matches the SQL, which has no placeholders.
    final y_2 statement = y_2.f(sql, 0);
    // The false flag and the ecu_message table array go to z_2.a together with the callable that
    // runs the query.
    return z_2.a(database, false, new String[]{"ecu_message"}, new Callable<List<com.solraria.kaas.core.repository.entity.getEncodedCommand>>() {
      @Override
      public List<com.solraria.kaas.core.repository.entity.getEncodedCommand> call() throws Exception {
        // The cursor is opened from the shared statement and always closed in the finally, even if
        // mapping a row throws.
        final Cursor cursor = b_2.b(database, statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the column order of SELECT *.
          final int idIndex = a_2.e(cursor, "id");
          final int sharedDeviceIdIndex = a_2.e(cursor, "shared_device_id");
          final int serialNumberIndex = a_2.e(cursor, "serial_number");
          final int encodedMessageIndex = a_2.e(cursor, "encoded_message");
          // The list is presized to the row count. An empty table gives an empty list, not null.
          final List<com.solraria.kaas.core.repository.entity.getEncodedCommand> _result = new ArrayList<com.solraria.kaas.core.repository.entity.getEncodedCommand>(cursor.getCount());
          while (cursor.moveToNext()) {
            final com.solraria.kaas.core.repository.entity.getEncodedCommand _item;
            _item = new com.solraria.kaas.core.repository.entity.getEncodedCommand();
            final long _tmpId;
            // id and serial_number are read with getLong without an isNull check. The text columns
            // are checked with isNull, so SQL NULL becomes Java null.
            _tmpId = cursor.getLong(idIndex);
            _item.getEncodedCommand(_tmpId);
            final String _tmpSharedDeviceId;
            if (cursor.isNull(sharedDeviceIdIndex)) {
              _tmpSharedDeviceId = null;
            } else {
              _tmpSharedDeviceId = cursor.getString(sharedDeviceIdIndex);
            }
            _item.getSharedDeviceId(_tmpSharedDeviceId);
            final long _tmpSerialNumber;
            _tmpSerialNumber = cursor.getLong(serialNumberIndex);
            // getSharedDeviceId is overloaded: the String call above receives shared_device_id and
            // this long call receives serial_number. The argument type alone picks which field is
            // set, so changing a variable's type here would move the value into another field.
            _item.getSharedDeviceId(_tmpSerialNumber);
            final String _tmpEncodedMessage;
            if (cursor.isNull(encodedMessageIndex)) {
              _tmpEncodedMessage = null;
            } else {
              _tmpEncodedMessage = cursor.getString(encodedMessageIndex);
            }
            // encoded_message goes to the entity through EcuCommandPrivate(String).
            _item.EcuCommandPrivate(_tmpEncodedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      // The statement outlives each call() because the callable may run more than once. It is
      // released only when the callable itself is finalized.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public xq.i_2<List<com.solraria.kaas.core.repository.entity.getEncodedCommand>> getEncodedCommand(final String sharedDeviceId) {
    final String sql = "SELECT * FROM ecu_message WHERE shared_device_id = ?";
    final y_2 statement = y_2.f(sql, 1);
    // A null sharedDeviceId takes the K1 branch and any other value is bound as a string with S0.
    if (sharedDeviceId == null) {
      statement.K1(1);
    } else {
      statement.S0(1, sharedDeviceId);
    }
    return z_2.a(database, false, new String[]{"ecu_message"}, new Callable<List<com.solraria.kaas.core.repository.entity.getEncodedCommand>>() {
      @Override
      public List<com.solraria.kaas.core.repository.entity.getEncodedCommand> call() throws Exception {
        final Cursor cursor = b_2.b(database, statement, false, null);
        try {
          // This row mapping duplicates the unfiltered query. A column change must be made in both
          // places.
          final int idIndex = a_2.e(cursor, "id");
          final int sharedDeviceIdIndex = a_2.e(cursor, "shared_device_id");
          final int serialNumberIndex = a_2.e(cursor, "serial_number");
          final int encodedMessageIndex = a_2.e(cursor, "encoded_message");
          final List<com.solraria.kaas.core.repository.entity.getEncodedCommand> _result = new ArrayList<com.solraria.kaas.core.repository.entity.getEncodedCommand>(cursor.getCount());
          while (cursor.moveToNext()) {
            final com.solraria.kaas.core.repository.entity.getEncodedCommand _item;
            _item = new com.solraria.kaas.core.repository.entity.getEncodedCommand();
            final long _tmpId;
            _tmpId = cursor.getLong(idIndex);
            _item.getEncodedCommand(_tmpId);
            final String _tmpSharedDeviceId;
            if (cursor.isNull(sharedDeviceIdIndex)) {
              _tmpSharedDeviceId = null;
            } else {
              _tmpSharedDeviceId = cursor.getString(sharedDeviceIdIndex);
            }
            _item.getSharedDeviceId(_tmpSharedDeviceId);
            final long _tmpSerialNumber;
            _tmpSerialNumber = cursor.getLong(serialNumberIndex);
            _item.getSharedDeviceId(_tmpSerialNumber);
            final String _tmpEncodedMessage;
            if (cursor.isNull(encodedMessageIndex)) {
              _tmpEncodedMessage = null;
            } else {
              _tmpEncodedMessage = cursor.getString(encodedMessageIndex);
            }
            _item.EcuCommandPrivate(_tmpEncodedMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  /**
   * Always returns an empty, immutable list.
   */
  public static List<Class<?>> getSharedDeviceId() {
    return Collections.emptyList();
  }
}
