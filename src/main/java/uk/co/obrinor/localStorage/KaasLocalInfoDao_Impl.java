/*
 * Keeps KaasLocalInfo rows, each holding one phone id string, in the key_core_2_local table on a
 * single RoomDatabase, and offers insert, delete-all, read-all and count as RxJava sources. None
 * of these reactive methods touches the database until it is subscribed to, and each subscription
 * repeats the work. Writes run inside their own transaction. The two queries prepare their
 * statement when the method is called and give it back only when the callable is finalized.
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
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class KaasLocalInfoDao_Impl implements KaasLocalInfoDao {
  /**
   * Every adapter, statement, transaction and query in this class runs on this one database.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR IGNORE, so a row that breaks a uniqueness constraint on the table is
   * skipped without an error, and the Completable still completes.
   */
  private final EntityInsertionAdapter<KaasLocalInfo> __insertionAdapterOfKaasLocalInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KaasLocalInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKaasLocalInfo = new EntityInsertionAdapter<KaasLocalInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `key_core_2_local` (`keyCore2PhoneId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KaasLocalInfo entity) {
        // A null phone id is bound as SQL NULL rather than failing, so such rows can exist, and
        // getAllKaasLocalInfo reads them back as null.
        if (entity.getKaasPhoneId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKaasPhoneId());
        }
      }
    };
    // The statement is compiled once and reused: acquire hands out the cached statement and
    // release returns it, so every acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM key_core_2_local";
        return _query;
      }
    };
  }

  /**
   * Empty because the only column is a plain string, which needs no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertKaasLocalInfo(final KaasLocalInfo kaasLocalInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached, and endTransaction rolls
        // the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfKaasLocalInfo.insert(kaasLocalInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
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
            // Gives the number of rows removed, for example 3 when the table held three phone ids,
            // or 0 when it was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally returns the shared statement even when the transaction or the delete
          // throws, so a later deleteAll can acquire it again.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe getAllKaasLocalInfo() {
    final String _sql = "SELECT * from key_core_2_local";
    // Acquired when the method is called, not on subscribe. The same query serves every
    // subscription and is released only in finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<KaasLocalInfo>>() {
      @Override
      public List<KaasLocalInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKaasPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyCore2PhoneId");
          // The list is returned even when empty, so the Maybe emits an empty list rather than
          // completing without a value.
          final List<KaasLocalInfo> _result = new ArrayList<KaasLocalInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final KaasLocalInfo _item;
            final String _tmpKaasPhoneId;
            // A NULL column becomes a KaasLocalInfo with a null phone id instead of being skipped.
            if (_cursor.isNull(_cursorIndexOfKaasPhoneId)) {
              _tmpKaasPhoneId = null;
            } else {
              _tmpKaasPhoneId = _cursor.getString(_cursorIndexOfKaasPhoneId);
            }
            _item = new KaasLocalInfo(_tmpKaasPhoneId);
            _result.add(_item);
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

  @Override
  public Maybe getEntryCount() {
    // COUNT of a column skips NULLs: two rows with a phone id and one without give 2.
    final String _sql = "SELECT COUNT(keyCore2PhoneId) FROM key_core_2_local";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one non-null row, so this branch runs and the Maybe emits a
          // number, including 0. A null result would instead make the Maybe complete empty.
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
        _statement.release();
      }
    });
  }
}
