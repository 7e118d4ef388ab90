/*
 * Reads and writes the hiya_users table through RxJava sources that do nothing until subscribed.
 * Each subscription runs its callable: inserts and deletes are wrapped in a database transaction,
 * and reads map cursor rows to HiyaUser objects. The insertion adapter and the delete statement
 * are built once in the constructor and reused by every call.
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
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiyaUserDao_Impl implements HiyaUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HiyaUser> __insertionAdapterOfHiyaUser;

  // The delete statement is shared across calls, so each use must acquire it and release it again,
  // even when the delete fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HiyaUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiyaUser = new EntityInsertionAdapter<HiyaUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, inserting a userId that already exists replaces the existing row.
        return "INSERT OR REPLACE INTO `hiya_users` (`userId`,`referralCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HiyaUser entity) {
        // Statement indexes start at 1: index 1 is userId and index 2 is referralCode, in the
        // column order of the INSERT.
        statement.bindLong(1, entity.getUserId());
        // A null referral code is bound as SQL NULL, which the nullable TEXT column accepts.
        if (entity.getReferralCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getReferralCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM hiya_users";
        return _query;
      }
    };
  }

  @Override
  public Single<Integer> deleteAll() {
    // The Single emits the number of rows deleted, for example 0 when the table is already empty.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement even when the transaction or the
          // delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<HiyaUser>> getAllHiyaUsers() {
    final String _sql = "SELECT * from hiya_users";
    // The query object is acquired when getAllHiyaUsers is called, not on each subscription, so
    // every subscription to the returned Maybe reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<HiyaUser>>() {
      @Override
      public List<HiyaUser> call() throws Exception {
        // The result list is never null, so the Maybe always emits a success, with an empty list
        // when there are no rows, rather than completing empty.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referralCode");
          final List<HiyaUser> _result = new ArrayList<HiyaUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HiyaUser _item;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpReferralCode;
            if (_cursor.isNull(_cursorIndexOfReferralCode)) {
              _tmpReferralCode = null;
            } else {
              _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
            }
            _item = new HiyaUser(_tmpUserId,_tmpReferralCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, which keeps it
        // valid for repeated subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertHiyaUser(final HiyaUser hiyaUser) {
    // Completable.fromCallable ignores the returned null; the insert and its transaction run on
    // each subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHiyaUser.insert(hiyaUser);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // HiyaUser columns need no type converters.
    return Collections.emptyList();
  }
}
