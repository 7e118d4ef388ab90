/*
 * Stores and reads CurrentActiveBooking rows in the current_active_bookings table through a
 * RoomDatabase, and exposes each operation as an RxJava source whose database work runs only on
 * subscription. The constructor builds two reusable pieces: an insertion adapter that maps an
 * entity's seven fields onto the INSERT parameters, and a shared DELETE statement. Insert and
 * delete run inside a transaction that is begun, marked successful and ended in a finally block,
 * so a thrown exception rolls the change back. Queries read rows through a cursor that is closed
 * in finally, and they turn stored integers and timestamps back into Boolean and Date values.
 */
package uk.co.obrinor.localStorage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class CurrentActiveBookingDao_Impl implements CurrentActiveBookingDao {
  private final RoomDatabase __db;

  /**
   * Built once for each DAO and reused for every insert. It prepares the statement from
   * createQuery and calls bind for each entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCurrentActiveBooking;

  /**
   * One converter instance serves both directions, writing endDate in bind and reading it back in
   * getAllCurrentActiveBookings.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrentActiveBookingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentActiveBooking = new EntityInsertionAdapter<CurrentActiveBooking>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any stored row that conflicts on a uniqueness constraint and then
        // inserts the new row in its place.
        return "INSERT OR REPLACE INTO `current_active_bookings` (`bookingRef`,`endDate`,`isBookingQs`,`quickstartType`,`virtualKeyId`,`virtualKeyType`,`virtualKeyIsPresent`) VALUES (?,?,?,?,?,?,?)";
      }

      // Parameter indexes 1 to 7 follow the column order in the INSERT text. Changing either side
      // without the other stores values in the wrong columns. Every nullable field binds SQL NULL
      // instead of a value when it is null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CurrentActiveBooking value) {
        if (value.getBookingRef() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingRef());
        }
        final Long _tmp;
        // endDate is passed through the converter, and a null result is stored as NULL.
        _tmp = __roomTypeConverters.dateToTimestamp(value.getEndDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        // A Boolean is stored as an integer: true binds 1, false binds 0, and null stays NULL, so
        // all three states survive a round trip.
        _tmp_1 = value.isBookingQs() == null ? null : ((value.isBookingQs()) ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getQuickstartType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuickstartType());
        }
        if (value.getVirtualKeyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVirtualKeyId());
        }
        if (value.getVirtualKeyType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVirtualKeyType());
        }
        final Integer _tmp_2;
        _tmp_2 = value.getVirtualKeyIsPresent() == null ? null : ((value.getVirtualKeyIsPresent()) ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
      }
    };
    // A single statement object is shared across calls; deleteAll acquires it and releases it
    // around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM current_active_bookings";
        return _query;
      }
    };
  }

  /**
   * No converter has to be supplied from outside; the one used here is created by this class
   * itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertCurrentActiveBooking(final CurrentActiveBooking currentBooking) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back. The exception then reaches the Completable's subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrentActiveBooking.insert(currentBooking);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<List<CurrentActiveBooking>> getAllCurrentActiveBookings() {
    final String _sql = "SELECT * from current_active_bookings";
    // The query object is acquired when the method is called, not on subscription, and is released
    // in the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CurrentActiveBooking>>() {
      @Override
      public List<CurrentActiveBooking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name once, before the loop. A column missing from the
          // result throws rather than letting the code read the wrong data.
          final int _cursorIndexOfBookingRef = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingRef");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfBookingQs = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookingQs");
          final int _cursorIndexOfQuickstartType = CursorUtil.getColumnIndexOrThrow(_cursor, "quickstartType");
          final int _cursorIndexOfVirtualKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualKeyId");
          final int _cursorIndexOfVirtualKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualKeyType");
          final int _cursorIndexOfVirtualKeyIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualKeyIsPresent");
          // An empty table yields an empty list, so the Maybe succeeds with that list instead of
          // completing empty.
          final List<CurrentActiveBooking> _result = new ArrayList<CurrentActiveBooking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentActiveBooking _item;
            final String _tmpBookingRef;
            if (_cursor.isNull(_cursorIndexOfBookingRef)) {
              _tmpBookingRef = null;
            } else {
              _tmpBookingRef = _cursor.getString(_cursorIndexOfBookingRef);
            }
            final Date _tmpEndDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfEndDate);
            }
            // A NULL column hands null to the converter rather than a timestamp of 0.
            _tmpEndDate = __roomTypeConverters.fromTimestamp(_tmp);
            final Boolean _tmpIsBookingQs;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBookingQs)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfBookingQs);
            }
            // Any nonzero value reads as true, so 1 becomes true and 0 becomes false; NULL reads
            // as null, the reverse of how bind writes it.
            _tmpIsBookingQs = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpQuickstartType;
            if (_cursor.isNull(_cursorIndexOfQuickstartType)) {
              _tmpQuickstartType = null;
            } else {
              _tmpQuickstartType = _cursor.getString(_cursorIndexOfQuickstartType);
            }
            final String _tmpVirtualKeyId;
            if (_cursor.isNull(_cursorIndexOfVirtualKeyId)) {
              _tmpVirtualKeyId = null;
            } else {
              _tmpVirtualKeyId = _cursor.getString(_cursorIndexOfVirtualKeyId);
            }
            final String _tmpVirtualKeyType;
            if (_cursor.isNull(_cursorIndexOfVirtualKeyType)) {
              _tmpVirtualKeyType = null;
            } else {
              _tmpVirtualKeyType = _cursor.getString(_cursorIndexOfVirtualKeyType);
            }
            final Boolean _tmpVirtualKeyIsPresent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVirtualKeyIsPresent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVirtualKeyIsPresent);
            }
            _tmpVirtualKeyIsPresent = _tmp_2 == null ? null : _tmp_2 != 0;
            _item = new CurrentActiveBooking(_tmpBookingRef,_tmpEndDate,_tmpIsBookingQs,_tmpQuickstartType,_tmpVirtualKeyId,_tmpVirtualKeyType,_tmpVirtualKeyIsPresent);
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

  @Override
  public Maybe<Integer> getEntryCount() {
    // COUNT(bookingRef) counts only the rows whose bookingRef is not NULL.
    final String _sql = "SELECT COUNT(bookingRef) FROM current_active_bookings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With no first row, or a NULL value, the result is null. In RxJava 2 a null from
          // fromCallable makes the Maybe complete without a value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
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

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it is returned even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The result is the number of rows removed: 3 when three bookings were stored, and 0
            // for an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }
}
