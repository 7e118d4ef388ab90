/*
 * Stores and reads back the extra details of current active bookings in the SQLite table
 * current_active_bookings_extra_details through Room. Each operation is wrapped in an RxJava
 * Completable, Single or Maybe built with fromCallable, so its database work only runs when a
 * subscriber subscribes. Inserts pass through an insertion adapter that maps each entity field to
 * a fixed bind index, turning the start date into a timestamp and the booleans into 1 or 0. The
 * read path undoes those conversions column by column. Every method shares the RoomDatabase and
 * the converter instance held in the fields.
 */
package uk.co.obrinor.localStorage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the DAO interface against the one RoomDatabase given to the constructor. The insert
 * and delete statements are built once there and reused by every call.
 */
public final class CurrentActiveBookingExtraDetailsDao_Impl implements CurrentActiveBookingExtraDetailsDao {
  /**
   * Database that every query, statement and transaction in this class runs against. The same
   * instance is also handed to both statement helpers.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the field-to-index binding for one entity. Built once so
   * each insert reuses the same mapping.
   */
  private final EntityInsertionAdapter<CurrentActiveBookingExtraDetails> __insertionAdapterOfCurrentActiveBookingExtraDetails;

  /**
   * Reusable DELETE statement. deleteAll must acquire it and release it around each execution so
   * that it can be shared safely between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both directions, Date to Long when binding and Long to Date when
   * reading. Writes and reads therefore go through the same pair of conversions.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  /**
   * Only defines the SQL text and the binding logic for the two statements. No rows are touched
   * until one of the returned Rx types is subscribed.
   */
  public CurrentActiveBookingExtraDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentActiveBookingExtraDetails = new EntityInsertionAdapter<CurrentActiveBookingExtraDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any stored row that conflicts on a uniqueness constraint and then
        // inserts the new row in its place. The column order
        // here fixes the bind indexes 1 to 23 used below, so adding, removing or reordering a
        // column needs both to change together.
        return "INSERT OR REPLACE INTO `current_active_bookings_extra_details` (`bookingRef`,`vehicleTitle`,`rating`,`ratingCount`,`startDate`,`stateString`,`pickedUp`,`returned`,`state`,`parkingInstructions`,`accessInstructions`,`keyInstructions`,`startInstructions`,`refuellingInstructions`,`otherQuirks`,`postcode`,`firstLine`,`secondLine`,`city`,`county`,`lat`,`lng`,`numberPlate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field binds SQL NULL when it is null and otherwise binds a typed value at
      // its index. For example, a rating of 4.5 becomes bindDouble(3, 4.5) and a ratingCount of 12
      // becomes bindLong(4, 12).
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CurrentActiveBookingExtraDetails entity) {
        if (entity.getBookingRef() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBookingRef());
        }
        if (entity.getVehicleTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVehicleTitle());
        }
        if (entity.getRating() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getRating());
        }
        if (entity.getRatingCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRatingCount());
        }
        // The start date is converted to a Long by dateToTimestamp before binding. A null result
        // is stored as NULL in column 5, and getAllCurrentActiveBookings reverses this with
        // fromTimestamp.
        final Long _tmp = __roomTypeConverters.dateToTimestamp(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getStateString() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStateString());
        }
        // Keeps three states for the Boolean: true binds 1, false binds 0 and null binds NULL. The
        // read path turns any non-zero value back into true, so only 0 reads as false.
        final Integer _tmp_1 = entity.getPickedUp() == null ? null : (entity.getPickedUp() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        // Same three-state mapping as pickedUp, applied to returned at index 8.
        final Integer _tmp_2 = entity.getReturned() == null ? null : (entity.getReturned() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        // State is an Integer and is stored as a plain integer. It is separate from stateString at
        // index 6, and both are written and read independently.
        if (entity.getState() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getState());
        }
        if (entity.getParkingInstructions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getParkingInstructions());
        }
        if (entity.getAccessInstructions() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAccessInstructions());
        }
        if (entity.getKeyInstructions() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getKeyInstructions());
        }
        if (entity.getStartInstructions() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStartInstructions());
        }
        if (entity.getRefuellingInstructions() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRefuellingInstructions());
        }
        if (entity.getOtherQuirks() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getOtherQuirks());
        }
        if (entity.getPostcode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPostcode());
        }
        if (entity.getFirstLine() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFirstLine());
        }
        if (entity.getSecondLine() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSecondLine());
        }
        if (entity.getCity() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCity());
        }
        if (entity.getCounty() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCounty());
        }
        // Latitude and longitude are bound as REAL values at indexes 21 and 22. Each is NULL when
        // its getter returns null.
        if (entity.getLat() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(22);
        } else {
          statement.bindDouble(22, entity.getLng());
        }
        if (entity.getNumberPlate() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getNumberPlate());
        }
      }
    };
    // The delete has no WHERE clause, so each execution removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM current_active_bookings_extra_details";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity inside a transaction when the Completable is subscribed. If the
   * insert throws, the transaction ends without being marked successful, so the write is rolled
   * back and the error reaches the subscriber.
   */
  @Override
  public Completable insertCurrentActiveBooking(
      final CurrentActiveBookingExtraDetails currentActiveBookings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction must begin before the insert so that the write and the success flag
        // belong to the same unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrentActiveBookingExtraDetails.insert(currentActiveBookings);
          // Marks the transaction successful only after insert returns. Without this call,
          // endTransaction would roll the row back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure, so the transaction is always closed and the database
          // is not left inside an open transaction.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows removed when subscribed. For example, a table with 3 rows gives 3 and
   * an empty table gives 0.
   */
  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction starts. It is released in the
        // outer finally, so it goes back to the shared holder even if execution or the transaction
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of affected rows, and that count becomes the
            // Single's value.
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

  /**
   * Reads every row into entities when the Maybe is subscribed. The callable always returns a
   * list, so an empty table emits an empty list instead of completing without a value.
   */
  @Override
  public Maybe<List<CurrentActiveBookingExtraDetails>> getAllCurrentActiveBookings() {
    final String _sql = "SELECT * from current_active_bookings_extra_details";
    // Zero arguments are passed because the query has no placeholders. The acquired query object
    // is kept by the callable so that repeat subscriptions can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<CurrentActiveBookingExtraDetails>>() {
      @Override
      public List<CurrentActiveBookingExtraDetails> call() throws Exception {
        // The query runs at subscription time on whatever thread the subscriber uses, not when
        // this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is absent, so a schema mismatch shows up as an error rather than as
          // wrong fields.
          final int _cursorIndexOfBookingRef = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingRef");
          final int _cursorIndexOfVehicleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTitle");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStateString = CursorUtil.getColumnIndexOrThrow(_cursor, "stateString");
          final int _cursorIndexOfPickedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickedUp");
          final int _cursorIndexOfReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "returned");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfParkingInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingInstructions");
          final int _cursorIndexOfAccessInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "accessInstructions");
          final int _cursorIndexOfKeyInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "keyInstructions");
          final int _cursorIndexOfStartInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "startInstructions");
          final int _cursorIndexOfRefuellingInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "refuellingInstructions");
          final int _cursorIndexOfOtherQuirks = CursorUtil.getColumnIndexOrThrow(_cursor, "otherQuirks");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfFirstLine = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLine");
          final int _cursorIndexOfSecondLine = CursorUtil.getColumnIndexOrThrow(_cursor, "secondLine");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfNumberPlate = CursorUtil.getColumnIndexOrThrow(_cursor, "numberPlate");
          // The list is sized from the cursor's row count so that adding rows does not need to
          // grow it.
          final List<CurrentActiveBookingExtraDetails> _result = new ArrayList<CurrentActiveBookingExtraDetails>(_cursor.getCount());
          // Each moveToNext advances one row. With no rows, the loop body never runs and the empty
          // list is returned.
          while (_cursor.moveToNext()) {
            final CurrentActiveBookingExtraDetails _item;
            final String _tmpBookingRef;
            if (_cursor.isNull(_cursorIndexOfBookingRef)) {
              _tmpBookingRef = null;
            } else {
              _tmpBookingRef = _cursor.getString(_cursorIndexOfBookingRef);
            }
            final String _tmpVehicleTitle;
            if (_cursor.isNull(_cursorIndexOfVehicleTitle)) {
              _tmpVehicleTitle = null;
            } else {
              _tmpVehicleTitle = _cursor.getString(_cursorIndexOfVehicleTitle);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final Integer _tmpRatingCount;
            if (_cursor.isNull(_cursorIndexOfRatingCount)) {
              _tmpRatingCount = null;
            } else {
              _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            }
            // The start date is read as a nullable Long first so that a stored NULL reaches
            // fromTimestamp as null rather than as 0.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Date _tmpStartDate = __roomTypeConverters.fromTimestamp(_tmp);
            final String _tmpStateString;
            if (_cursor.isNull(_cursorIndexOfStateString)) {
              _tmpStateString = null;
            } else {
              _tmpStateString = _cursor.getString(_cursorIndexOfStateString);
            }
            final Boolean _tmpPickedUp;
            // The integer is read into a nullable Integer first so that NULL, 0 and other values
            // stay distinguishable.
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPickedUp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPickedUp);
            }
            if (_tmp_1 == null) {
              _tmpPickedUp = null;
            } else {
              // Any non-zero stored value reads as true. For example, 1 gives true, 0 gives false
              // and NULL gives null, which matches what the bind step writes.
              _tmpPickedUp = _tmp_1 != 0;
            }
            final Boolean _tmpReturned;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReturned)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfReturned);
            }
            if (_tmp_2 == null) {
              _tmpReturned = null;
            } else {
              _tmpReturned = _tmp_2 != 0;
            }
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            final String _tmpParkingInstructions;
            if (_cursor.isNull(_cursorIndexOfParkingInstructions)) {
              _tmpParkingInstructions = null;
            } else {
              _tmpParkingInstructions = _cursor.getString(_cursorIndexOfParkingInstructions);
            }
            final String _tmpAccessInstructions;
            if (_cursor.isNull(_cursorIndexOfAccessInstructions)) {
              _tmpAccessInstructions = null;
            } else {
              _tmpAccessInstructions = _cursor.getString(_cursorIndexOfAccessInstructions);
            }
            final String _tmpKeyInstructions;
            if (_cursor.isNull(_cursorIndexOfKeyInstructions)) {
              _tmpKeyInstructions = null;
            } else {
              _tmpKeyInstructions = _cursor.getString(_cursorIndexOfKeyInstructions);
            }
            final String _tmpStartInstructions;
            if (_cursor.isNull(_cursorIndexOfStartInstructions)) {
              _tmpStartInstructions = null;
            } else {
              _tmpStartInstructions = _cursor.getString(_cursorIndexOfStartInstructions);
            }
            final String _tmpRefuellingInstructions;
            if (_cursor.isNull(_cursorIndexOfRefuellingInstructions)) {
              _tmpRefuellingInstructions = null;
            } else {
              _tmpRefuellingInstructions = _cursor.getString(_cursorIndexOfRefuellingInstructions);
            }
            final String _tmpOtherQuirks;
            if (_cursor.isNull(_cursorIndexOfOtherQuirks)) {
              _tmpOtherQuirks = null;
            } else {
              _tmpOtherQuirks = _cursor.getString(_cursorIndexOfOtherQuirks);
            }
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpFirstLine;
            if (_cursor.isNull(_cursorIndexOfFirstLine)) {
              _tmpFirstLine = null;
            } else {
              _tmpFirstLine = _cursor.getString(_cursorIndexOfFirstLine);
            }
            final String _tmpSecondLine;
            if (_cursor.isNull(_cursorIndexOfSecondLine)) {
              _tmpSecondLine = null;
            } else {
              _tmpSecondLine = _cursor.getString(_cursorIndexOfSecondLine);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpNumberPlate;
            if (_cursor.isNull(_cursorIndexOfNumberPlate)) {
              _tmpNumberPlate = null;
            } else {
              _tmpNumberPlate = _cursor.getString(_cursorIndexOfNumberPlate);
            }
            // The argument order must match the entity's constructor parameters. It follows the
            // same column order as the INSERT, so a column change has to be made in the INSERT,
            // bind, the index lookups and this call together.
            _item = new CurrentActiveBookingExtraDetails(_tmpBookingRef,_tmpVehicleTitle,_tmpRating,_tmpRatingCount,_tmpStartDate,_tmpStateString,_tmpPickedUp,_tmpReturned,_tmpState,_tmpParkingInstructions,_tmpAccessInstructions,_tmpKeyInstructions,_tmpStartInstructions,_tmpRefuellingInstructions,_tmpOtherQuirks,_tmpPostcode,_tmpFirstLine,_tmpSecondLine,_tmpCity,_tmpCounty,_tmpLat,_tmpLng,_tmpNumberPlate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when reading a row or building
          // an entity throws.
          _cursor.close();
        }
      }

      // The pooled query object is returned only when the callable is garbage collected. Until
      // then, every subscription to the same Maybe reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * COUNT(bookingRef) counts only rows whose bookingRef is not NULL. For example, 3 rows where one
   * has a NULL bookingRef gives 2, and an empty table gives 0.
   */
  @Override
  public Maybe<Integer> getEntryCount() {
    final String _sql = "SELECT COUNT(bookingRef) FROM current_active_bookings_extra_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query yields one row, so moveToFirst normally succeeds. If the branch
          // yields null, fromCallable completes the Maybe without emitting a value.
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

      // Releases the pooled count query when the callable is collected, as
      // getAllCurrentActiveBookings does for its query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so this DAO asks for no type converters from outside. It creates its
   * RoomTypeConverters instance directly in the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
