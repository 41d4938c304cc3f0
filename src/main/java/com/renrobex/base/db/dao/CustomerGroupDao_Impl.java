/*
 * Stores and reads CustomerGroupDbEntity rows of the customer_group table through Room. The
 * constructor builds one insert adapter, a delete adapter and an update adapter that both match on
 * rid, and one shared delete statement keyed on customer_id and gid. Every method reuses these for
 * the life of the object. Blocking writes each run in a transaction that commits only if
 * setTransactionSuccessful is reached. delete, update and insertAll wrap the same work in RxJava
 * sources that run only when subscribed, and queryAllAsync returns a Flowable that re-reads the
 * table after each change. Reads turn each cursor row into a new entity and keep a NULL name as
 * null.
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

import com.renrobex.base.db.bean.CustomerGroupDbEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CustomerGroupDao with explicit SQL. In every bind method, the parameter order must
 * match the column order in its query string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerGroupDao_Impl implements CustomerGroupDao {
  // The database that every method opens transactions and runs queries on; the constructor sets it
  // once.
  private final RoomDatabase __db;

  // Built once and reused by insert and insertAll; its statement binds five values in the column
  // order rid, customer_id, gid, type, name.
  private final EntityInsertionAdapter<CustomerGroupDbEntity> __insertionAdapterOfCustomerGroupDbEntity;

  // Matches on rid only; used by the deferred delete.
  private final EntityDeletionOrUpdateAdapter<CustomerGroupDbEntity> __deletionAdapterOfCustomerGroupDbEntity;

  // Shared by updateObj and the deferred update, so both write the same columns and match on the
  // same rid.
  private final EntityDeletionOrUpdateAdapter<CustomerGroupDbEntity> __updateAdapterOfCustomerGroupDbEntity;

  // Compiled once and handed out by acquire; each caller must release it after use so later calls
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCustomerAndGid;

  // All adapters take the same database, so their statements run on its connection and inside its
  // transactions.
  public CustomerGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerGroupDbEntity = new EntityInsertionAdapter<CustomerGroupDbEntity>(__db) {
      @Override
      public String createQuery() {
        // A rid of 0 is bound through nullif as NULL, so the database picks the rid. OR REPLACE
        // turns a clash on a unique index into delete-then-insert.
        return "INSERT OR REPLACE INTO `customer_group` (`rid`,`customer_id`,`gid`,`type`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerGroupDbEntity value) {
        // Position 1 feeds nullif(?, 0): a rid of 0 becomes NULL, and any other rid, say 12, is
        // written as 12.
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getCustomerId());
        stmt.bindLong(3, value.getGid());
        stmt.bindLong(4, value.getType());
        // A null name is bound as SQL NULL; the read methods turn NULL back into null.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCustomerGroupDbEntity = new EntityDeletionOrUpdateAdapter<CustomerGroupDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the rid of the passed entity is used.
        return "DELETE FROM `customer_group` WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerGroupDbEntity value) {
        stmt.bindLong(1, value.getRid());
      }
    };
    this.__updateAdapterOfCustomerGroupDbEntity = new EntityDeletionOrUpdateAdapter<CustomerGroupDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes rid back from the entity, and WHERE uses the same rid, so the
        // row keeps its key; OR ABORT makes a constraint clash throw and undoes this statement.
        return "UPDATE OR ABORT `customer_group` SET `rid` = ?,`customer_id` = ?,`gid` = ?,`type` = ?,`name` = ? WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerGroupDbEntity value) {
        // Positions 1 to 5 follow the SET list and position 6 is the WHERE rid; for an entity with
        // rid 5 both slots get 5, so only the row with rid 5 is touched.
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getCustomerId());
        stmt.bindLong(3, value.getGid());
        stmt.bindLong(4, value.getType());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getRid());
      }
    };
    this.__preparedStmtOfDeleteByCustomerAndGid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the customer that has this gid, not just the first match.
        final String _query = "DELETE FROM customer_group WHERE customer_id = ? AND gid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CustomerGroupDbEntity customerGroup) {
    // Room check that throws when a blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gives the new row; when rid was 0 this is the id the database
      // chose.
      long _result = __insertionAdapterOfCustomerGroupDbEntity.insertAndReturnId(customerGroup);
      // Only marks success; the commit happens in endTransaction, and if the insert throws this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final CustomerGroupDbEntity customerGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // 0 when no stored row has this rid.
      _total += __updateAdapterOfCustomerGroupDbEntity.handle(customerGroup);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByCustomerAndGid(final int customerId, final int gid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released only after
    // endTransaction in finally, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCustomerAndGid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      // Number of rows that matched both values; 0 when none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCustomerAndGid.release(_stmt);
    }
  }

  @Override
  public boolean insertOrUpdate(final int customerId, final CustomerGroupDbEntity customerGroup) {
    // @Transaction: the lookup and the write run in one transaction.
    __db.beginTransaction();
    try {
      // Runs the interface's default method inside the transaction begun above; any exception
      // skips setTransactionSuccessful and rolls back every write it made.
      final boolean _result = CustomerGroupDao.super.insertOrUpdate(customerId, customerGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomerGroupDbEntity> queryAllSync(final int customerId) {
    // Newest rid first, for example rids 9, 4, 2.
    final String _sql = "SELECT * FROM customer_group WHERE customer_id = ? ORDER BY rid DESC";
    // Takes a pooled query with one argument slot; it must be released in finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; no matching row gives an empty list, never null.
      final List<CustomerGroupDbEntity> _result = new ArrayList<CustomerGroupDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerGroupDbEntity _item;
        _item = new CustomerGroupDbEntity();
        final long _tmpRid;
        // rid is read as long and the other numeric columns as int, as the entity setters take
        // them.
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        _item.setGid(_tmpGid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpName;
        // The isNull check keeps a NULL name as null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<CustomerGroupDbEntity>> queryAllAsync(final int customerId) {
    final String _sql = "SELECT * FROM customer_group WHERE customer_id = ? ORDER BY rid DESC";
    // Unlike queryAllSync, the statement is not released after one run; every re-query the
    // Flowable makes binds nothing new and reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    // Re-queries whenever the customer_group table changes.
    return RxRoom.createFlowable(__db, false, new String[] {"customer_group"}, new Callable<List<CustomerGroupDbEntity>>() {
      @Override
      public List<CustomerGroupDbEntity> call() throws Exception {
        // Runs once per emission; the cursor is closed after each run, but the statement stays
        // bound for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<CustomerGroupDbEntity> _result = new ArrayList<CustomerGroupDbEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerGroupDbEntity _item;
            _item = new CustomerGroupDbEntity();
            final long _tmpRid;
            _tmpRid = _cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            _item.setCustomerId(_tmpCustomerId);
            final int _tmpGid;
            _tmpGid = _cursor.getInt(_cursorIndexOfGid);
            _item.setGid(_tmpGid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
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
  public CustomerGroupDbEntity queryByCustomerAndGid(final int customerId, final int gid) {
    // LIMIT 1 with moveToFirst gives at most one entity even if several rows share customer_id and
    // gid; with no ORDER BY, which one comes back is not fixed.
    final String _sql = "SELECT * FROM customer_group WHERE customer_id = ? AND gid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CustomerGroupDbEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CustomerGroupDbEntity();
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final int _tmpGid;
        _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        _result.setGid(_tmpGid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Completable delete(final CustomerGroupDbEntity customerGroup) {
    // Nothing runs until the Completable is subscribed, and each subscription deletes again; the
    // row count from handle is dropped.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An entity whose rid is in no row deletes nothing, and the Completable still completes.
          __deletionAdapterOfCustomerGroupDbEntity.handle(customerGroup);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> update(final CustomerGroupDbEntity customerGroup) {
    // Emits the number of rows updated: 1 for a matching rid, 0 otherwise.
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // Same UPDATE OR ABORT as updateObj, so a constraint clash throws, the transaction rolls
          // back, and the Maybe signals the error.
          _total += __updateAdapterOfCustomerGroupDbEntity.handle(customerGroup);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertAll(final CustomerGroupDbEntity... customerGroups) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction for the whole batch, so one failure rolls all of it back.
          __insertionAdapterOfCustomerGroupDbEntity.insert(customerGroups);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Converters here are called through static methods, so none has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
