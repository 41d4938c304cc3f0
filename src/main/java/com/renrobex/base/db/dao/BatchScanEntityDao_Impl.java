/*
 * Implements BatchScanEntityDao on a RoomDatabase using prepared SQLite statements. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and one shared
 * delete-by-type statement, and every call reuses them. Each read binds its arguments into a
 * pooled query and gives RxRoom a Callable, which runs again whenever the BatchScanEntity table
 * changes and maps each cursor row into a new entity. insert runs at once on the caller's thread.
 * delete, insertAll, update and deleteByType return lazy Rx types that do their work, inside a
 * transaction, only when subscribed.
 */
package com.renrobex.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrobex.base.db.bean.BatchScanEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BatchScanEntityDao_Impl implements BatchScanEntityDao {
  /**
   * Every adapter and statement below is bound to this database, and each write opens and ends its
   * transaction through it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll; its statement replaces any row whose key conflicts.
   */
  private final EntityInsertionAdapter<BatchScanEntity> __insertionAdapterOfBatchScanEntity;

  private final EntityDeletionOrUpdateAdapter<BatchScanEntity> __deletionAdapterOfBatchScanEntity;

  private final EntityDeletionOrUpdateAdapter<BatchScanEntity> __updateAdapterOfBatchScanEntity;

  /**
   * Reusable compiled statement for deleteByType; each acquire must be paired with a release, as
   * deleteByType does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public BatchScanEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchScanEntity = new EntityInsertionAdapter<BatchScanEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 gets an id chosen by
        // SQLite instead of 0. Values bind by position 1 to 6 in this column order.
        return "INSERT OR REPLACE INTO `BatchScanEntity` (`id`,`uid`,`userMobile`,`mobile`,`extendNo`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchScanEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        // A null String is bound as SQL NULL instead of being passed to bindString; the same
        // pattern follows for mobile and extendNo.
        if (value.getUserMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserMobile());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getExtendNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtendNo());
        }
        stmt.bindLong(6, value.getType());
      }
    };
    this.__deletionAdapterOfBatchScanEntity = new EntityDeletionOrUpdateAdapter<BatchScanEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone and ignores the entity's other fields; an id with no row deletes
        // nothing.
        return "DELETE FROM `BatchScanEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchScanEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBatchScanEntity = new EntityDeletionOrUpdateAdapter<BatchScanEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. OR ABORT makes a constraint violation
        // fail the statement, so the caller's transaction is never marked successful.
        return "UPDATE OR ABORT `BatchScanEntity` SET `id` = ?,`uid` = ?,`userMobile` = ?,`mobile` = ?,`extendNo` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchScanEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUid());
        if (value.getUserMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserMobile());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getExtendNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExtendNo());
        }
        stmt.bindLong(6, value.getType());
        // The id is bound twice: position 1 sets the column and position 7 selects the row. Both
        // get the same value, so update can never change an id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM BatchScanEntity WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BatchScanEntity entity) {
    // Throws if called inside a suspending transaction, because this insert blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row. If the adapter throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfBatchScanEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<BatchScanEntity>> queryAll(final int uid) {
    final String _sql = "SELECT * FROM BatchScanEntity WHERE uid = ? order by id desc";
    // Pooled query with one argument slot. It goes back to the pool only in finalize below, so it
    // stays bound for the life of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // RxRoom runs the Callable when subscribed and again after each write to BatchScanEntity,
    // emitting a new list each time; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"BatchScanEntity"}, new Callable<List<BatchScanEntity>>() {
      @Override
      public List<BatchScanEntity> call() throws Exception {
        // A new cursor is opened on each run and closed in finally, while the bound statement is
        // reused.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run; getColumnIndexOrThrow throws if a column
          // is missing instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobile");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfExtendNo = CursorUtil.getColumnIndexOrThrow(_cursor, "extendNo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count so the list never grows; no rows gives an empty list, not null.
          final List<BatchScanEntity> _result = new ArrayList<BatchScanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchScanEntity _item;
            _item = new BatchScanEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserMobile;
            // A NULL column becomes a null field; the same check guards mobile and extendNo.
            if (_cursor.isNull(_cursorIndexOfUserMobile)) {
              _tmpUserMobile = null;
            } else {
              _tmpUserMobile = _cursor.getString(_cursorIndexOfUserMobile);
            }
            _item.setUserMobile(_tmpUserMobile);
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final String _tmpExtendNo;
            if (_cursor.isNull(_cursorIndexOfExtendNo)) {
              _tmpExtendNo = null;
            } else {
              _tmpExtendNo = _cursor.getString(_cursorIndexOfExtendNo);
            }
            _item.setExtendNo(_tmpExtendNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<BatchScanEntity> queryById(final int uid) {
    final String _sql = "SELECT * FROM BatchScanEntity WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    return RxRoom.createFlowable(__db, false, new String[] {"BatchScanEntity"}, new Callable<BatchScanEntity>() {
      @Override
      public BatchScanEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobile");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfExtendNo = CursorUtil.getColumnIndexOrThrow(_cursor, "extendNo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final BatchScanEntity _result;
          // Only the first row is mapped; when no row has this uid, the result stays null.
          if (_cursor.moveToFirst()) {
            _result = new BatchScanEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpUserMobile;
            if (_cursor.isNull(_cursorIndexOfUserMobile)) {
              _tmpUserMobile = null;
            } else {
              _tmpUserMobile = _cursor.getString(_cursorIndexOfUserMobile);
            }
            _result.setUserMobile(_tmpUserMobile);
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _result.setMobile(_tmpMobile);
            final String _tmpExtendNo;
            if (_cursor.isNull(_cursorIndexOfExtendNo)) {
              _tmpExtendNo = null;
            } else {
              _tmpExtendNo = _cursor.getString(_cursorIndexOfExtendNo);
            }
            _result.setExtendNo(_tmpExtendNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
          } else {
            // RxJava cannot carry a null item, so a missing row yields no emission for that run
            // rather than a null entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<BatchScanEntity>> queryByType(final int uid, final int type) {
    final String _sql = "SELECT * FROM " + "BatchScanEntity" + " WHERE uid = ? and type = ? order by id desc";
    // Two slots: uid binds at 1 and type at 2, matching the placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createFlowable(__db, false, new String[] {"BatchScanEntity"}, new Callable<List<BatchScanEntity>>() {
      @Override
      public List<BatchScanEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "userMobile");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfExtendNo = CursorUtil.getColumnIndexOrThrow(_cursor, "extendNo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<BatchScanEntity> _result = new ArrayList<BatchScanEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchScanEntity _item;
            _item = new BatchScanEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpUserMobile;
            if (_cursor.isNull(_cursorIndexOfUserMobile)) {
              _tmpUserMobile = null;
            } else {
              _tmpUserMobile = _cursor.getString(_cursorIndexOfUserMobile);
            }
            _item.setUserMobile(_tmpUserMobile);
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final String _tmpExtendNo;
            if (_cursor.isNull(_cursorIndexOfExtendNo)) {
              _tmpExtendNo = null;
            } else {
              _tmpExtendNo = _cursor.getString(_cursorIndexOfExtendNo);
            }
            _item.setExtendNo(_tmpExtendNo);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps to a long, int or String, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable delete(final BatchScanEntity entity) {
    // Deferred: nothing is deleted until the Completable is subscribed, and each new subscription
    // runs the delete again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds only the entity's id; a row that is already gone is not an error.
          __deletionAdapterOfBatchScanEntity.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByType(final int type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrows the shared statement and binds it before the transaction begins; the finally
        // block releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        __db.beginTransaction();
        try {
          // Removes every row of this type whatever its uid; the count of deleted rows is
          // discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the next deleteByType call can reuse the statement.
          __preparedStmtOfDeleteByType.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insertAll(final BatchScanEntity... entites) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities are written in one transaction, so a failure on any one rolls back the
          // whole batch. An empty array commits without writing anything.
          __insertionAdapterOfBatchScanEntity.insert(entites);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> update(final BatchScanEntity entity) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows changed, which is 0 when no row has this id; the
          // Maybe emits that count.
          _total += __updateAdapterOfBatchScanEntity.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
