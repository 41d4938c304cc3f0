/*
 * Implements the user_info DAO on a RoomDatabase by holding three reusable statements built once
 * in the constructor: an insert adapter, an update adapter and a shared delete statement. insert
 * and updateObj run synchronously, each inside its own transaction that commits only if the
 * statement succeeds. delete wraps the same kind of work in a Completable that runs on
 * subscription. queryAllDataSync reads every row, highest rid first, and maps columns by name back
 * into entities. amount passes through ConverterBigDecimalString in both directions.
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

import com.renrobex.base.db.bean.UserInfoDbEntity;
import com.pelvaren.common.upload.db.converter.ConverterBigDecimalString;

import io.reactivex.Completable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserInfoDao with explicit SQL. In every bind method, the parameter order must
 * match the column order in its query string. amount is stored as text through
 * ConverterBigDecimalString.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Database that all adapters and statements are bound to and whose transactions wrap each write.
  private final RoomDatabase __db;

  // Compiles the insert once and reuses it; bind fills it per entity.
  private final EntityInsertionAdapter<UserInfoDbEntity> __insertionAdapterOfUserInfoDbEntity;

  // Matches the stored row by the entity's own rid, taken from the last parameter.
  private final EntityDeletionOrUpdateAdapter<UserInfoDbEntity> __updateAdapterOfUserInfoDbEntity;

  // One compiled DELETE shared between calls; acquire and release must be paired.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoDbEntity = new EntityInsertionAdapter<UserInfoDbEntity>(__db) {
      @Override
      public String createQuery() {
        // A rid of 0 is bound through nullif as NULL, so the database picks the rid. OR REPLACE
        // turns a clash on a unique index into delete-then-insert.
        return "INSERT OR REPLACE INTO `user_info` (`rid`,`uid`,`user_name`,`password`,`nick_name`,`type`,`avatar`,`picture`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // bindString does not take null, so every nullable string column is checked and bound with
      // bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDbEntity value) {
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getUid());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        stmt.bindLong(6, value.getType());
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        stmt.bindLong(8, value.getPicture());
        final String _tmp;
        // The converter's result is stored as text; a null result becomes SQL NULL.
        _tmp = ConverterBigDecimalString.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__updateAdapterOfUserInfoDbEntity = new EntityDeletionOrUpdateAdapter<UserInfoDbEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement's change instead of
        // replacing another row.
        return "UPDATE OR ABORT `user_info` SET `rid` = ?,`uid` = ?,`user_name` = ?,`password` = ?,`nick_name` = ?,`type` = ?,`avatar` = ?,`picture` = ?,`amount` = ? WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDbEntity value) {
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getUid());
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        stmt.bindLong(6, value.getType());
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        stmt.bindLong(8, value.getPicture());
        final String _tmp;
        _tmp = ConverterBigDecimalString.fromBigDecimal(value.getAmount());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // Parameter 10 is the WHERE rid and carries the same value as parameter 1, so the row
        // keeps its rid.
        stmt.bindLong(10, value.getRid());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_info WHERE rid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserInfoDbEntity userInfoDbEntity) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id written; for an entity with rid 0 the database assigns it, usually one
      // more than the largest rid present (rows 1 to 5 give 6).
      long _result = __insertionAdapterOfUserInfoDbEntity.insertAndReturnId(userInfoDbEntity);
      // Marks success before endTransaction so the insert commits; if insertAndReturnId throws,
      // this is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final UserInfoDbEntity userInfoDbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // 0 when no stored row has this rid.
      _total += __updateAdapterOfUserInfoDbEntity.handle(userInfoDbEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final long rid) {
    // Nothing touches the database until subscription, and any exception from the callable reaches
    // the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is released in finally so the shared instance is freed even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rid);
        __db.beginTransaction();
        try {
          // The deleted count is ignored, so a rid that does not exist still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public List<UserInfoDbEntity> queryAllDataSync() {
    final String _sql = "SELECT * FROM user_info ORDER BY rid DESC";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so a schema mismatch fails before any row is
      // read.
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      // Sized to the row count so the list does not grow while filling.
      final List<UserInfoDbEntity> _result = new ArrayList<UserInfoDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserInfoDbEntity _item;
        _item = new UserInfoDbEntity();
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _item.setRid(_tmpRid);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final int _tmpPicture;
        _tmpPicture = _cursor.getInt(_cursorIndexOfPicture);
        _item.setPicture(_tmpPicture);
        final BigDecimal _tmpAmount;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAmount);
        }
        // The stored text, or null for a NULL column, is turned back into a BigDecimal by the same
        // converter used on write.
        _tmpAmount = ConverterBigDecimalString.toBigDecimal(_tmp);
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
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
