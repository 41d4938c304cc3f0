package com.renrobex.base.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrobex.base.db.bean.CustomerInfoDbEntity;

import java.util.Collections;
import java.util.List;

/**
 * Implements CustomerInfoDao with explicit SQL. The bind order must match the column order in
 * the insert statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerInfoDao_Impl implements CustomerInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomerInfoDbEntity> __insertionAdapterOfCustomerInfoDbEntity;

  public CustomerInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerInfoDbEntity = new EntityInsertionAdapter<CustomerInfoDbEntity>(__db) {
      @Override
      public String createQuery() {
        // A rid of 0 is bound through nullif as NULL, so the database picks the rid. OR REPLACE
        // turns a clash on a unique index into delete-then-insert.
        return "INSERT OR REPLACE INTO `customer_info` (`rid`,`cid`,`uid`,`mobile`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerInfoDbEntity value) {
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getCid());
        stmt.bindLong(3, value.getUid());
        if (value.getMobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobile());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
      }
    };
  }

  @Override
  public long insert(final CustomerInfoDbEntity customerInfoDbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCustomerInfoDbEntity.insertAndReturnId(customerInfoDbEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Converters here are called through static methods, so none has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
