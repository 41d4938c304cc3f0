/*
 * Implements the customer_v2 DAO with explicit SQL over Room. The constructor builds an insert
 * adapter, an update adapter keyed on rid and a shared delete statement keyed on customer_id and
 * cid; all are reused for the life of the object. Writes run in a transaction that commits only if
 * setTransactionSuccessful is reached. insertOrUpdate wraps the interface's default method in one
 * transaction, so the lookups and writes it makes commit or roll back together. The three reads
 * bind their arguments into a pooled query, copy each row's nine columns onto a new
 * CustomerDbEntity with NULL text kept as null, then close the cursor and release the query.
 */
package com.renrobex.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrobex.base.db.bean.CustomerDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CustomerV2Dao with explicit SQL. In every bind method, the parameter order must
 * match the column order in its query string.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerV2Dao_Impl implements CustomerV2Dao {
  // The database that all transactions and queries run on; the constructor sets it once.
  private final RoomDatabase __db;

  // Reused for every insert; binds nine values in the column order of its INSERT.
  private final EntityInsertionAdapter<CustomerDbEntity> __insertionAdapterOfCustomerDbEntity;

  // Matches on rid, so an entity whose rid is in no row updates nothing.
  private final EntityDeletionOrUpdateAdapter<CustomerDbEntity> __updateAdapterOfCustomerDbEntity;

  // Compiled once; callers acquire it, bind, run, and release it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCustomerIdAndCid;

  public CustomerV2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerDbEntity = new EntityInsertionAdapter<CustomerDbEntity>(__db) {
      @Override
      public String createQuery() {
        // A rid of 0 is bound through nullif as NULL, so the database picks the rid. OR REPLACE
        // turns a clash on a unique index into delete-then-insert.
        return "INSERT OR REPLACE INTO `customer_v2` (`rid`,`customer_id`,`cid`,`group_id`,`mobile`,`name`,`remark`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDbEntity value) {
        // Feeds nullif(?, 0): a rid of 0 becomes NULL so the database assigns one, and rid 12 is
        // written as 12.
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getCustomerId());
        stmt.bindLong(3, value.getCid());
        stmt.bindLong(4, value.getGroupId());
        // Each text column is checked for null, so a null field is stored as SQL NULL.
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
      }
    };
    this.__updateAdapterOfCustomerDbEntity = new EntityDeletionOrUpdateAdapter<CustomerDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, rid included, and matches by the same rid, so the key does not
        // change; OR ABORT throws on a constraint clash and undoes this statement.
        return "UPDATE OR ABORT `customer_v2` SET `rid` = ?,`customer_id` = ?,`cid` = ?,`group_id` = ?,`mobile` = ?,`name` = ?,`remark` = ?,`createTime` = ?,`updateTime` = ? WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDbEntity value) {
        // Positions 1 to 9 follow the SET list and position 10 is the WHERE rid; with rid 5 both
        // slots get 5.
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getCustomerId());
        stmt.bindLong(3, value.getCid());
        stmt.bindLong(4, value.getGroupId());
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        // Must stay the last bind, since it fills the ? after WHERE.
        stmt.bindLong(10, value.getRid());
      }
    };
    this.__preparedStmtOfDeleteByCustomerIdAndCid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the customer_id and cid pair and reports the count.
        final String _query = "DELETE FROM customer_v2 WHERE customer_id = ? AND cid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CustomerDbEntity customer) {
    // Room check that throws when a blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gives the row; with rid 0 this is the id the database chose.
      long _result = __insertionAdapterOfCustomerDbEntity.insertAndReturnId(customer);
      // If the insert throws, this is skipped and endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final CustomerDbEntity customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // 0 when no stored row has this rid.
      _total += __updateAdapterOfCustomerDbEntity.handle(customer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByCustomerIdAndCid(final int customerId, final int cid) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction and released after endTransaction in finally, so
    // the shared statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCustomerIdAndCid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, cid);
    __db.beginTransaction();
    try {
      // Number of rows deleted; 0 when no row matches both values.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCustomerIdAndCid.release(_stmt);
    }
  }

  @Override
  public boolean insertOrUpdate(final int customerId, final CustomerDbEntity customer) {
    // @Transaction: the lookup and the write run in one transaction.
    __db.beginTransaction();
    try {
      // Runs the default method, which calls CustomerV2Upsert with this object, so the reads and
      // writes it makes through this DAO join the transaction begun above; an exception skips
      // setTransactionSuccessful and rolls all of them back.
      final boolean _result = CustomerV2Dao.super.insertOrUpdate(customerId, customer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomerDbEntity> queryByMobileLike(final int customerId, final String mobile) {
    // The pattern is a bound value, so its % and _ act as LIKE wildcards; rows come newest rid
    // first, for example 9, 4, 2.
    final String _sql = "SELECT * FROM customer_v2 WHERE customer_id = ? AND mobile LIKE ? ORDER BY rid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    // A null pattern is bound as NULL; LIKE NULL matches no row, so the list comes back empty.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once by name before the loop; a missing column throws rather than
      // reading the wrong one.
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Sized by the row count; no match gives an empty list, never null.
      final List<CustomerDbEntity> _result = new ArrayList<CustomerDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerDbEntity _item;
        _item = new CustomerDbEntity();
        final long _tmpRid;
        // rid is read as long, and customer_id, cid and group_id as int, as the entity setters
        // take them.
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpMobile;
        // isNull checks keep NULL as null for each of the five text columns.
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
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
  public CustomerDbEntity queryByCustomerIdAndCid(final int customerId, final int cid) {
    // LIMIT 1 with moveToFirst returns at most one entity; with several matches and no ORDER BY,
    // which one comes back is not fixed.
    final String _sql = "SELECT * FROM customer_v2 WHERE customer_id = ? AND cid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    // Same row mapping as queryByMobileLike, applied to the first row only.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final CustomerDbEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CustomerDbEntity();
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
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
  public CustomerDbEntity queryByCustomerIdAndMobile(final int customerId, final String mobile) {
    // Exact = match, unlike queryByMobileLike, so % and _ in mobile are plain characters.
    final String _sql = "SELECT * FROM customer_v2 WHERE customer_id = ? AND mobile = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, customerId);
    _argIndex = 2;
    // A null mobile is bound as NULL; mobile = NULL is never true, so the method returns null.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final CustomerDbEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new CustomerDbEntity();
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final int _tmpCustomerId;
        _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
        _result.setCustomerId(_tmpCustomerId);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _result.setCid(_tmpCid);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, as in the other reads.
      _statement.release();
    }
  }

  /**
   * Converters here are called through static methods, so none has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
