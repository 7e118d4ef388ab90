/*
 * Stores VehicleHandoverPhoto records in the vehicle_handover_photos table, mapping each object's
 * eight fields to columns and back. Insert, delete-all and the two queries return RxJava sources
 * that do their work only when subscribed to. Update and delete run at once on the calling thread.
 * Every write runs in its own transaction on the shared RoomDatabase, and the adapters built in
 * the constructor hold the SQL and parameter binding for each kind of write. Nullable fields go in
 * as SQL NULL and come back as null, and isForPickup is stored as 1 or 0.
 */
package uk.co.obrinor.localStorage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class VehicleHandoverPhotosDao_Impl implements VehicleHandoverPhotosDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE: when a new row breaks a uniqueness constraint, the conflicting row is
   * removed and this one is written in its place, so the insert does not fail.
   */
  private final EntityInsertionAdapter<VehicleHandoverPhoto> __insertionAdapterOfVehicleHandoverPhoto;

  /**
   * Matches on photoId alone, so the photo's other fields play no part in choosing the row to
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleHandoverPhoto> __deletionAdapterOfVehicleHandoverPhoto;

  /**
   * Uses UPDATE OR ABORT: a constraint violation stops the statement with an exception, which
   * leaves the surrounding transaction unsuccessful.
   */
  private final EntityDeletionOrUpdateAdapter<VehicleHandoverPhoto> __updateAdapterOfVehicleHandoverPhoto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VehicleHandoverPhotosDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleHandoverPhoto = new EntityInsertionAdapter<VehicleHandoverPhoto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vehicle_handover_photos` (`photoId`,`isForPickup`,`screenInt`,`listPosition`,`fileLocation`,`serverPhotoId`,`photoUrl`,`bookingRef`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHandoverPhoto entity) {
        statement.bindLong(1, entity.getPhotoId());
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = entity.isForPickup() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getScreenInt());
        statement.bindLong(4, entity.getListPosition());
        if (entity.getFileLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileLocation());
        }
        // serverPhotoId is bound as a long when present, which is why it is read back with getLong
        // into a Long.
        if (entity.getServerPhotoId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getServerPhotoId());
        }
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoUrl());
        }
        if (entity.getBookingRef() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBookingRef());
        }
      }
    };
    this.__deletionAdapterOfVehicleHandoverPhoto = new EntityDeletionOrUpdateAdapter<VehicleHandoverPhoto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `vehicle_handover_photos` WHERE `photoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHandoverPhoto entity) {
        statement.bindLong(1, entity.getPhotoId());
      }
    };
    this.__updateAdapterOfVehicleHandoverPhoto = new EntityDeletionOrUpdateAdapter<VehicleHandoverPhoto>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `vehicle_handover_photos` SET `photoId` = ?,`isForPickup` = ?,`screenInt` = ?,`listPosition` = ?,`fileLocation` = ?,`serverPhotoId` = ?,`photoUrl` = ?,`bookingRef` = ? WHERE `photoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VehicleHandoverPhoto entity) {
        // Parameters 1 to 8 set every column from the entity, photoId included.
        statement.bindLong(1, entity.getPhotoId());
        final int _tmp = entity.isForPickup() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getScreenInt());
        statement.bindLong(4, entity.getListPosition());
        if (entity.getFileLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileLocation());
        }
        if (entity.getServerPhotoId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getServerPhotoId());
        }
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoUrl());
        }
        if (entity.getBookingRef() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBookingRef());
        }
        // The ninth parameter feeds the WHERE clause with the same photoId, so the row is found by
        // the entity's own id. A photo whose id matches no row updates nothing and raises no
        // error.
        statement.bindLong(9, entity.getPhotoId());
      }
    };
    // Compiled once and shared. deleteAll acquires it and must release it, which the outer finally
    // does.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vehicle_handover_photos";
        return _query;
      }
    };
  }

  /**
   * Empty because every field is a boolean, number or string, and none needs a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertVehicleHandoverPhoto(final VehicleHandoverPhoto vehicleHandoverPhoto) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, the transaction ends without success, so nothing is written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleHandoverPhoto.insert(vehicleHandoverPhoto);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateVehicleHandoverPhotos(final VehicleHandoverPhoto... photos) {
    // Unlike the reactive methods, this update runs immediately on the caller's thread, after
    // checking that it is not inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each photo is updated in turn inside one transaction, so if any update throws, none of
      // them is kept.
      __updateAdapterOfVehicleHandoverPhoto.handleMultiple(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VehicleHandoverPhoto photoToRemove) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a photo whose photoId matches no row changes nothing and does not throw.
      __deletionAdapterOfVehicleHandoverPhoto.handle(photoToRemove);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Gives the number of rows removed, or 0 on an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releases the shared statement even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe getAllVehicleHandoverPhotos() {
    final String _sql = "SELECT * from vehicle_handover_photos";
    // Acquired when the method is called and reused by every subscription. It is released only in
    // finalize, when the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<VehicleHandoverPhoto>>() {
      @Override
      public List<VehicleHandoverPhoto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfIsForPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isForPickup");
          final int _cursorIndexOfScreenInt = CursorUtil.getColumnIndexOrThrow(_cursor, "screenInt");
          final int _cursorIndexOfListPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "listPosition");
          final int _cursorIndexOfFileLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocation");
          final int _cursorIndexOfServerPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPhotoId");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfBookingRef = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingRef");
          // Presized from the row count. An empty table still yields an empty list, so the Maybe
          // emits a value rather than completing empty.
          final List<VehicleHandoverPhoto> _result = new ArrayList<VehicleHandoverPhoto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VehicleHandoverPhoto _item;
            final int _tmpPhotoId;
            _tmpPhotoId = _cursor.getInt(_cursorIndexOfPhotoId);
            final boolean _tmpIsForPickup;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForPickup);
            // Any non-zero value maps to true: a stored 1 reads as true and 0 as false, matching
            // how the adapters bind the flag.
            _tmpIsForPickup = _tmp != 0;
            final int _tmpScreenInt;
            _tmpScreenInt = _cursor.getInt(_cursorIndexOfScreenInt);
            final int _tmpListPosition;
            _tmpListPosition = _cursor.getInt(_cursorIndexOfListPosition);
            final String _tmpFileLocation;
            if (_cursor.isNull(_cursorIndexOfFileLocation)) {
              _tmpFileLocation = null;
            } else {
              _tmpFileLocation = _cursor.getString(_cursorIndexOfFileLocation);
            }
            final Long _tmpServerPhotoId;
            if (_cursor.isNull(_cursorIndexOfServerPhotoId)) {
              _tmpServerPhotoId = null;
            } else {
              // Keeps the full 64-bit server id, and a NULL column stays null rather than becoming
              // 0.
              _tmpServerPhotoId = _cursor.getLong(_cursorIndexOfServerPhotoId);
            }
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final String _tmpBookingRef;
            if (_cursor.isNull(_cursorIndexOfBookingRef)) {
              _tmpBookingRef = null;
            } else {
              _tmpBookingRef = _cursor.getString(_cursorIndexOfBookingRef);
            }
            // The arguments follow the constructor's parameter order, which here matches the
            // column order of the insert statement.
            _item = new VehicleHandoverPhoto(_tmpPhotoId,_tmpIsForPickup,_tmpScreenInt,_tmpListPosition,_tmpFileLocation,_tmpServerPhotoId,_tmpPhotoUrl,_tmpBookingRef);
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
  public Maybe getEntryCount() {
    // COUNT of photoId skips rows where photoId is NULL and counts every other row.
    final String _sql = "SELECT COUNT(photoId) FROM vehicle_handover_photos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns one non-null row, so the Maybe emits a number, including 0. The
          // null branches would make it complete empty instead.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
        // Runs at garbage collection, not when a subscriber disposes.
        _statement.release();
      }
    });
  }
}
