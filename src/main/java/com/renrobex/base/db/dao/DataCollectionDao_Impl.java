/*
 * Stores and reads DataCollectionDbEntity rows in the data_collection SQLite table through Room.
 * It covers whole-row insert and update, column updates and deletes by rid, filtered deletes, and
 * list or single-row queries. The constructor prepares insert and update adapters plus six pooled
 * statements on the shared RoomDatabase; the targeted update and delete methods acquire one, bind
 * arguments by position, run it in a transaction and release it in finally. The four list queries
 * return Flowables that re-run whenever data_collection changes, while queryByRid and
 * queryDataByWaybillNo read once and return null on no match. The image list is kept in one string
 * column through ConverterListMapStrToString.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.pelvaren.common.upload.db.converter.ConverterListMapStrToString;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so the SQL texts and statement pools are
 * fixed for the life of the instance. The table name data_collection appears as a literal in every
 * statement and in each Flowable's watched-table array, so renaming the table means editing all of
 * them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataCollectionDao_Impl implements DataCollectionDao {
  // The database every method works through: it opens and ends transactions, compiles the batch
  // delete, runs the queries, and its invalidation tracker is what makes the Flowable queries emit
  // again.
  private final RoomDatabase db;

  // Writes a full entity with INSERT OR REPLACE; used only by insert.
  private final EntityInsertionAdapter<DataCollectionDbEntity> insertionAdapter;

  // Overwrites every column of the row whose rid matches the entity's rid; used only by updateObj.
  private final EntityDeletionOrUpdateAdapter<DataCollectionDbEntity> updateAdapter;

  // Deletes one row by rid for delete(rid). Like the five statements below, it is compiled when
  // first acquired and handed back with release, so later calls reuse the compiled form.
  private final SharedSQLiteStatement deleteStatement;

  // Deletes every row matching uid, image source and data type, for the three-argument deleteAll.
  private final SharedSQLiteStatement deleteAllStatement;

  // Same filter as deleteAllStatement plus position_id, for the four-argument deleteAll.
  private final SharedSQLiteStatement deleteAllWithPositionStatement;

  // Rewrites only waybill_no of one row, for updateDataWaybillNo.
  private final SharedSQLiteStatement updateWaybillNoStatement;

  // Rewrites phone_no and phone_type of one row, for updateDataMobile.
  private final SharedSQLiteStatement updateMobileStatement;

  // Rewrites shelf_no and pickup_code of one row, for updateDataSendNo.
  private final SharedSQLiteStatement updateSendNoStatement;

  // Builds the adapters and statements as anonymous subclasses that only supply SQL text and, for
  // the adapters, a bind method; nothing touches the database here, so the SQL is prepared only
  // when first used.
  public DataCollectionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DataCollectionDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelve column names and twelve placeholders must stay in the same order as the bind
        // indices below. nullif(?, 0) turns a bound rid of 0 into NULL, so an entity whose rid is
        // still 0 is inserted without a fixed key value, while a nonzero rid that collides with an
        // existing row on a unique constraint replaces that row.
        return "INSERT OR REPLACE INTO `data_collection` (`rid`,`image_source`,`data_type`,`uid`,`phone_no`,`phone_type`,`waybill_no`,`pickup_code`,`shelf_no`,`image_list`,`create_time`,`position_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCollectionDbEntity value) {
        // Index 1 carries the rid even for new entities; example: rid 0 reaches SQLite as
        // nullif(0, 0), which is NULL, while rid 42 stays 42.
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getImageSource());
        stmt.bindLong(3, value.getDataType());
        // Each nullable String column gets an explicit bindNull because bindString does not accept
        // a null value; the same pattern repeats for the phone, waybill, pickup code and shelf
        // columns.
        if (value.getUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUid());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNo());
        }
        // Phone type, create time and position id are primitives, so they are bound as numbers and
        // never as NULL.
        stmt.bindLong(6, value.getPhoneType());
        if (value.getWaybillNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaybillNo());
        }
        if (value.getPickupCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPickupCode());
        }
        if (value.getShelfNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShelfNo());
        }
        final String _tmp;
        // The list of string maps is flattened into one string by the converter; when it yields
        // null the column is stored as NULL, and reads pass that NULL back through toListMap.
        _tmp = ConverterListMapStrToString.fromListMap(value.getImageList());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getPositionId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DataCollectionDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all twelve columns, rid included, and uses a thirteenth placeholder in the WHERE
        // clause to pick the row. OR ABORT makes a constraint violation stop the statement with an
        // exception, which leaves updateObj's transaction unmarked so it rolls back.
        return "UPDATE OR ABORT `data_collection` SET `rid` = ?,`image_source` = ?,`data_type` = ?,`uid` = ?,`phone_no` = ?,`phone_type` = ?,`waybill_no` = ?,`pickup_code` = ?,`shelf_no` = ?,`image_list` = ?,`create_time` = ?,`position_id` = ? WHERE `rid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataCollectionDbEntity value) {
        // Positions 1 to 12 mirror the insert binding exactly, so a column added to one binding
        // must be added to the other in the same order.
        stmt.bindLong(1, value.getRid());
        stmt.bindLong(2, value.getImageSource());
        stmt.bindLong(3, value.getDataType());
        if (value.getUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUid());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNo());
        }
        stmt.bindLong(6, value.getPhoneType());
        if (value.getWaybillNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaybillNo());
        }
        if (value.getPickupCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPickupCode());
        }
        if (value.getShelfNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShelfNo());
        }
        final String _tmp;
        _tmp = ConverterListMapStrToString.fromListMap(value.getImageList());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getPositionId());
        // The WHERE placeholder gets the same rid as position 1, so the key column is rewritten
        // with its own value and the row keeps its identity; example: an entity with rid 7 binds 7
        // at both position 1 and position 13.
        stmt.bindLong(13, value.getRid());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM data_collection WHERE rid = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because uid = NULL is never true in SQL, a null uid bound here deletes no rows, not even
        // rows whose uid is NULL.
        final String _query = "DELETE FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ?";
        return _query;
      }
    };
    this.deleteAllWithPositionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds position_id as the fourth placeholder; the mixed-case And is still the plain SQL
        // AND operator.
        final String _query = "DELETE FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ? And position_id = ?";
        return _query;
      }
    };
    this.updateWaybillNoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only waybill_no changes; every other column of the matched row keeps its value.
        final String _query = "UPDATE data_collection SET waybill_no = ? WHERE rid = ?";
        return _query;
      }
    };
    this.updateMobileStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Phone number and phone type change together in one statement, so one cannot be written
        // without the other.
        final String _query = "UPDATE data_collection SET phone_no = ?, phone_type = ? WHERE rid = ?";
        return _query;
      }
    };
    this.updateSendNoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // shelf_no is position 1 and pickup_code position 2; updateDataSendNo binds its arguments
        // in that same order, so swapping them here would swap the stored values.
        final String _query = "UPDATE data_collection SET shelf_no = ?, pickup_code = ? WHERE rid = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity and returns the id SQLite reports for the written row. Room's
  // assertNotSuspendingTransaction check runs first; the insert then runs in its own transaction,
  // and if the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
  // rolls the change back.
  @Override
  public long insert(final DataCollectionDbEntity dataCollectionDbEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(dataCollectionDbEntity);
      // The success mark must come after the write and before the finally block, because
      // endTransaction commits only when this mark was set.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Updates the row matching the entity's rid and returns how many rows changed, 0 when no row has
  // that rid. The total starts at zero and adds the adapter's count; a failing update throws
  // instead of returning a count.
  @Override
  public int updateObj(final DataCollectionDbEntity dataCollectionDbEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(dataCollectionDbEntity);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Deletes rows matching all three filters and returns the number removed, 0 when none match. The
  // pooled statement is acquired and bound before the transaction starts and released only after
  // endTransaction in finally, so it returns to the pool whether the delete succeeds or throws.
  @Override
  public int deleteAll(final String uid, final int imageSource, final int dataType) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // Integer filters bind as longs; example: imageSource 2 and dataType 1 fill placeholders 2 and
    // 3 with 2 and 1.
    _stmt.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, dataType);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Same flow as the three-argument deleteAll with positionId as the fourth placeholder; example:
  // uid "u1", source 1, type 3, position 5 leaves rows with that uid, source and type at any other
  // position untouched.
  @Override
  public int deleteAll(final String uid, final int imageSource, final int dataType,
      final int positionId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllWithPositionStatement.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, dataType);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, positionId);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteAllWithPositionStatement.release(_stmt);
    }
  }

  // Returns a Flowable of matching rows, highest rid first. The arguments are bound once into a
  // pooled RoomSQLiteQuery, and RxRoom.createFlowable runs the Callable on subscription and again
  // whenever the invalidation tracker reports a change to data_collection, so each emission is a
  // fresh list; no match emits an empty list.
  @Override
  public Flowable<List<DataCollectionDbEntity>> queryAllDesc(final String uid,
      final int imageSource, final int dataType) {
    final String _sql = "SELECT * FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ? order by rid desc";
    // The 3 is the number of bind slots and must equal the number of placeholders in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    // The false argument means the read is not wrapped in a transaction; the table-name array is
    // what the tracker watches, so writes through any of this DAO's methods lead to a new
    // emission.
    return RxRoom.createFlowable(db, false,new String[]{"data_collection"}, new Callable<List<DataCollectionDbEntity>>() {
      @Override
      public List<DataCollectionDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and reused for every row; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "image_source");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
          final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
          final int _cursorIndexOfWaybillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "waybill_no");
          final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_code");
          final int _cursorIndexOfShelfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_no");
          final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          // The list is sized to the cursor's row count, so it fills without regrowing.
          final List<DataCollectionDbEntity> _result = new ArrayList<DataCollectionDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCollectionDbEntity _item;
            _item = new DataCollectionDbEntity();
            final long _tmpRid;
            _tmpRid = _cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
            final int _tmpImageSource;
            _tmpImageSource = _cursor.getInt(_cursorIndexOfImageSource);
            _item.setImageSource(_tmpImageSource);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final String _tmpUid;
            // String columns are checked with isNull and set to null explicitly, while the numeric
            // columns are read directly with getInt or getLong.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpPhoneNo;
            if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
              _tmpPhoneNo = null;
            } else {
              _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            }
            _item.setPhoneNo(_tmpPhoneNo);
            final int _tmpPhoneType;
            _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
            _item.setPhoneType(_tmpPhoneType);
            final String _tmpWaybillNo;
            if (_cursor.isNull(_cursorIndexOfWaybillNo)) {
              _tmpWaybillNo = null;
            } else {
              _tmpWaybillNo = _cursor.getString(_cursorIndexOfWaybillNo);
            }
            _item.setWaybillNo(_tmpWaybillNo);
            final String _tmpPickupCode;
            if (_cursor.isNull(_cursorIndexOfPickupCode)) {
              _tmpPickupCode = null;
            } else {
              _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
            }
            _item.setPickupCode(_tmpPickupCode);
            final String _tmpShelfNo;
            if (_cursor.isNull(_cursorIndexOfShelfNo)) {
              _tmpShelfNo = null;
            } else {
              _tmpShelfNo = _cursor.getString(_cursorIndexOfShelfNo);
            }
            _item.setShelfNo(_tmpShelfNo);
            final List<Map<String, String>> _tmpImageList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageList);
            }
            // The stored string, or null for a NULL column, goes through the converter to rebuild
            // the list of maps that insert and update flattened.
            _tmpImageList = ConverterListMapStrToString.toListMap(_tmp);
            _item.setImageList(_tmpImageList);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpPositionId;
            _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            _item.setPositionId(_tmpPositionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a lookup or the converter throws; the
          // bound query itself stays alive for the next re-run.
          _cursor.close();
        }
      }

      // Every re-run of call needs the bound query, so it goes back to the pool only when this
      // Callable is finalized rather than after each read.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same change-driven Flowable as the three-argument queryAllDesc with position_id as a fourth
  // filter; rows still come highest rid first.
  @Override
  public Flowable<List<DataCollectionDbEntity>> queryAllDesc(final String uid,
      final int imageSource, final int dataType, final int positionId) {
    final String _sql = "SELECT * FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ? AND position_id=? order by rid desc";
    // Four bind slots match the four placeholders, uid through position_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, positionId);
    return RxRoom.createFlowable(db, false,new String[]{"data_collection"}, new Callable<List<DataCollectionDbEntity>>() {
      @Override
      public List<DataCollectionDbEntity> call() throws Exception {
        // Each run reads the table as it is at that moment; example: matching rids 3, 8 and 5 emit
        // in the order 8, 5, 3.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "image_source");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
          final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
          final int _cursorIndexOfWaybillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "waybill_no");
          final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_code");
          final int _cursorIndexOfShelfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_no");
          final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final List<DataCollectionDbEntity> _result = new ArrayList<DataCollectionDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCollectionDbEntity _item;
            _item = new DataCollectionDbEntity();
            final long _tmpRid;
            _tmpRid = _cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
            final int _tmpImageSource;
            _tmpImageSource = _cursor.getInt(_cursorIndexOfImageSource);
            _item.setImageSource(_tmpImageSource);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpPhoneNo;
            if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
              _tmpPhoneNo = null;
            } else {
              _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            }
            _item.setPhoneNo(_tmpPhoneNo);
            final int _tmpPhoneType;
            _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
            _item.setPhoneType(_tmpPhoneType);
            final String _tmpWaybillNo;
            if (_cursor.isNull(_cursorIndexOfWaybillNo)) {
              _tmpWaybillNo = null;
            } else {
              _tmpWaybillNo = _cursor.getString(_cursorIndexOfWaybillNo);
            }
            _item.setWaybillNo(_tmpWaybillNo);
            final String _tmpPickupCode;
            if (_cursor.isNull(_cursorIndexOfPickupCode)) {
              _tmpPickupCode = null;
            } else {
              _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
            }
            _item.setPickupCode(_tmpPickupCode);
            final String _tmpShelfNo;
            if (_cursor.isNull(_cursorIndexOfShelfNo)) {
              _tmpShelfNo = null;
            } else {
              _tmpShelfNo = _cursor.getString(_cursorIndexOfShelfNo);
            }
            _item.setShelfNo(_tmpShelfNo);
            final List<Map<String, String>> _tmpImageList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageList);
            }
            _tmpImageList = ConverterListMapStrToString.toListMap(_tmp);
            _item.setImageList(_tmpImageList);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpPositionId;
            _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            _item.setPositionId(_tmpPositionId);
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

  // Emits matching rows lowest rid first, filtered by position as well; apart from the ORDER BY
  // direction it binds, reads and maps rows exactly like the four-argument queryAllDesc. Example:
  // matching rids 3, 8 and 5 emit as 3, 5, 8.
  @Override
  public Flowable<List<DataCollectionDbEntity>> queryAllAsc(final String uid,
      final int imageSource, final int dataType, final int positionId) {
    final String _sql = "SELECT * FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ? AND position_id=? order by rid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, positionId);
    // The same watched table name makes any write to data_collection re-run this query, each
    // emission replacing the previous list.
    return RxRoom.createFlowable(db, false,new String[]{"data_collection"}, new Callable<List<DataCollectionDbEntity>>() {
      @Override
      public List<DataCollectionDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "image_source");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
          final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
          final int _cursorIndexOfWaybillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "waybill_no");
          final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_code");
          final int _cursorIndexOfShelfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_no");
          final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final List<DataCollectionDbEntity> _result = new ArrayList<DataCollectionDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCollectionDbEntity _item;
            _item = new DataCollectionDbEntity();
            final long _tmpRid;
            _tmpRid = _cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
            final int _tmpImageSource;
            _tmpImageSource = _cursor.getInt(_cursorIndexOfImageSource);
            _item.setImageSource(_tmpImageSource);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpPhoneNo;
            if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
              _tmpPhoneNo = null;
            } else {
              _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            }
            _item.setPhoneNo(_tmpPhoneNo);
            final int _tmpPhoneType;
            _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
            _item.setPhoneType(_tmpPhoneType);
            final String _tmpWaybillNo;
            if (_cursor.isNull(_cursorIndexOfWaybillNo)) {
              _tmpWaybillNo = null;
            } else {
              _tmpWaybillNo = _cursor.getString(_cursorIndexOfWaybillNo);
            }
            _item.setWaybillNo(_tmpWaybillNo);
            final String _tmpPickupCode;
            if (_cursor.isNull(_cursorIndexOfPickupCode)) {
              _tmpPickupCode = null;
            } else {
              _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
            }
            _item.setPickupCode(_tmpPickupCode);
            final String _tmpShelfNo;
            if (_cursor.isNull(_cursorIndexOfShelfNo)) {
              _tmpShelfNo = null;
            } else {
              _tmpShelfNo = _cursor.getString(_cursorIndexOfShelfNo);
            }
            _item.setShelfNo(_tmpShelfNo);
            final List<Map<String, String>> _tmpImageList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageList);
            }
            _tmpImageList = ConverterListMapStrToString.toListMap(_tmp);
            _item.setImageList(_tmpImageList);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpPositionId;
            _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            _item.setPositionId(_tmpPositionId);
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

  // Ascending counterpart of the three-argument queryAllDesc with no position filter, so rows from
  // every position sharing the uid, source and type appear in one list.
  @Override
  public Flowable<List<DataCollectionDbEntity>> queryAllAsc(final String uid, final int imageSource,
      final int dataType) {
    final String _sql = "SELECT * FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ? order by rid asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    return RxRoom.createFlowable(db, false,new String[]{"data_collection"}, new Callable<List<DataCollectionDbEntity>>() {
      @Override
      public List<DataCollectionDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
          final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "image_source");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
          final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
          final int _cursorIndexOfWaybillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "waybill_no");
          final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_code");
          final int _cursorIndexOfShelfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_no");
          final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
          final List<DataCollectionDbEntity> _result = new ArrayList<DataCollectionDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataCollectionDbEntity _item;
            _item = new DataCollectionDbEntity();
            final long _tmpRid;
            _tmpRid = _cursor.getLong(_cursorIndexOfRid);
            _item.setRid(_tmpRid);
            final int _tmpImageSource;
            _tmpImageSource = _cursor.getInt(_cursorIndexOfImageSource);
            _item.setImageSource(_tmpImageSource);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            _item.setDataType(_tmpDataType);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpPhoneNo;
            if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
              _tmpPhoneNo = null;
            } else {
              _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
            }
            _item.setPhoneNo(_tmpPhoneNo);
            final int _tmpPhoneType;
            _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
            _item.setPhoneType(_tmpPhoneType);
            final String _tmpWaybillNo;
            if (_cursor.isNull(_cursorIndexOfWaybillNo)) {
              _tmpWaybillNo = null;
            } else {
              _tmpWaybillNo = _cursor.getString(_cursorIndexOfWaybillNo);
            }
            _item.setWaybillNo(_tmpWaybillNo);
            final String _tmpPickupCode;
            if (_cursor.isNull(_cursorIndexOfPickupCode)) {
              _tmpPickupCode = null;
            } else {
              _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
            }
            _item.setPickupCode(_tmpPickupCode);
            final String _tmpShelfNo;
            if (_cursor.isNull(_cursorIndexOfShelfNo)) {
              _tmpShelfNo = null;
            } else {
              _tmpShelfNo = _cursor.getString(_cursorIndexOfShelfNo);
            }
            _item.setShelfNo(_tmpShelfNo);
            final List<Map<String, String>> _tmpImageList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageList);
            }
            _tmpImageList = ConverterListMapStrToString.toListMap(_tmp);
            _item.setImageList(_tmpImageList);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpPositionId;
            _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            _item.setPositionId(_tmpPositionId);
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

  // Reads one row synchronously on the caller's thread and returns it, or null when no row has
  // this rid. Unlike the Flowable queries, the statement is released in finally right after the
  // single read, since it is never reused.
  @Override
  public DataCollectionDbEntity queryByRid(final long rid) {
    final String _sql = "SELECT * FROM data_collection WHERE rid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "image_source");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
      final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
      final int _cursorIndexOfWaybillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "waybill_no");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_code");
      final int _cursorIndexOfShelfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_no");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final DataCollectionDbEntity _result;
      // moveToFirst is false only for an empty result, which is the one path that returns null.
      if(_cursor.moveToFirst()) {
        _result = new DataCollectionDbEntity();
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final int _tmpImageSource;
        _tmpImageSource = _cursor.getInt(_cursorIndexOfImageSource);
        _result.setImageSource(_tmpImageSource);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _result.setDataType(_tmpDataType);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpPhoneNo;
        if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
          _tmpPhoneNo = null;
        } else {
          _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
        }
        _result.setPhoneNo(_tmpPhoneNo);
        final int _tmpPhoneType;
        _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
        _result.setPhoneType(_tmpPhoneType);
        final String _tmpWaybillNo;
        if (_cursor.isNull(_cursorIndexOfWaybillNo)) {
          _tmpWaybillNo = null;
        } else {
          _tmpWaybillNo = _cursor.getString(_cursorIndexOfWaybillNo);
        }
        _result.setWaybillNo(_tmpWaybillNo);
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        _result.setPickupCode(_tmpPickupCode);
        final String _tmpShelfNo;
        if (_cursor.isNull(_cursorIndexOfShelfNo)) {
          _tmpShelfNo = null;
        } else {
          _tmpShelfNo = _cursor.getString(_cursorIndexOfShelfNo);
        }
        _result.setShelfNo(_tmpShelfNo);
        final List<Map<String, String>> _tmpImageList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageList);
        }
        _tmpImageList = ConverterListMapStrToString.toListMap(_tmp);
        _result.setImageList(_tmpImageList);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpPositionId;
        _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
        _result.setPositionId(_tmpPositionId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row matching uid, source, type and waybill number, or null. A null uid or
  // waybillNo binds NULL, and since = NULL is never true the result is then null even for rows
  // that store NULL there. With several matches LIMIT 1 keeps one, and no ORDER BY fixes which
  // one.
  @Override
  public DataCollectionDbEntity queryDataByWaybillNo(final String uid, final int imageSource,
      final int dataType, final String waybillNo) {
    final String _sql = "SELECT * FROM data_collection WHERE uid = ? AND image_source = ? AND data_type = ? AND waybill_no = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, imageSource);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 4;
    if (waybillNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waybillNo);
    }
    // The Room guard runs after binding and before the cursor opens, as in queryByRid.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "image_source");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
      final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
      final int _cursorIndexOfWaybillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "waybill_no");
      final int _cursorIndexOfPickupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_code");
      final int _cursorIndexOfShelfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shelf_no");
      final int _cursorIndexOfImageList = CursorUtil.getColumnIndexOrThrow(_cursor, "image_list");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "position_id");
      final DataCollectionDbEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DataCollectionDbEntity();
        final long _tmpRid;
        _tmpRid = _cursor.getLong(_cursorIndexOfRid);
        _result.setRid(_tmpRid);
        final int _tmpImageSource;
        _tmpImageSource = _cursor.getInt(_cursorIndexOfImageSource);
        _result.setImageSource(_tmpImageSource);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _result.setDataType(_tmpDataType);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpPhoneNo;
        if (_cursor.isNull(_cursorIndexOfPhoneNo)) {
          _tmpPhoneNo = null;
        } else {
          _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
        }
        _result.setPhoneNo(_tmpPhoneNo);
        final int _tmpPhoneType;
        _tmpPhoneType = _cursor.getInt(_cursorIndexOfPhoneType);
        _result.setPhoneType(_tmpPhoneType);
        final String _tmpWaybillNo;
        if (_cursor.isNull(_cursorIndexOfWaybillNo)) {
          _tmpWaybillNo = null;
        } else {
          _tmpWaybillNo = _cursor.getString(_cursorIndexOfWaybillNo);
        }
        _result.setWaybillNo(_tmpWaybillNo);
        final String _tmpPickupCode;
        if (_cursor.isNull(_cursorIndexOfPickupCode)) {
          _tmpPickupCode = null;
        } else {
          _tmpPickupCode = _cursor.getString(_cursorIndexOfPickupCode);
        }
        _result.setPickupCode(_tmpPickupCode);
        final String _tmpShelfNo;
        if (_cursor.isNull(_cursorIndexOfShelfNo)) {
          _tmpShelfNo = null;
        } else {
          _tmpShelfNo = _cursor.getString(_cursorIndexOfShelfNo);
        }
        _result.setShelfNo(_tmpShelfNo);
        final List<Map<String, String>> _tmpImageList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageList);
        }
        _tmpImageList = ConverterListMapStrToString.toListMap(_tmp);
        _result.setImageList(_tmpImageList);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpPositionId;
        _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
        _result.setPositionId(_tmpPositionId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Replaces only the waybill number of one row and returns the count of changed rows, 0 if the
  // rid is absent; a null waybillNo clears the column to NULL.
  @Override
  public int updateDataWaybillNo(final long rid, final String waybillNo) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateWaybillNoStatement.acquire();
    int _argIndex = 1;
    if (waybillNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, waybillNo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rid);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateWaybillNoStatement.release(_stmt);
    }
  }

  // Sets phone number and phone type of one row in a single statement, binding phoneNo first,
  // phoneType second and rid third to match the SQL order, and returns the number of rows changed.
  @Override
  public int updateDataMobile(final long rid, final String phoneNo, final int phoneType) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateMobileStatement.acquire();
    int _argIndex = 1;
    if (phoneNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, phoneType);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rid);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateMobileStatement.release(_stmt);
    }
  }

  // Writes shelf number and pickup code of one row together, shelfNo to position 1 and pickupCode
  // to position 2 as the SQL expects, and returns the number of rows changed; either may be null
  // to clear that column.
  @Override
  public int updateDataSendNo(final long rid, final String shelfNo, final String pickupCode) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateSendNoStatement.acquire();
    int _argIndex = 1;
    if (shelfNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shelfNo);
    }
    _argIndex = 2;
    if (pickupCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pickupCode);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, rid);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateSendNoStatement.release(_stmt);
    }
  }

  // Returns a Completable that deletes every row whose rid is in the list; nothing runs until it
  // is subscribed, and each subscription builds the SQL again from the list's size at that time.
  // The statement is compiled fresh rather than pooled because its text depends on that size, and
  // the deleted-row count is discarded.
  @Override
  public Completable batchDelete(final List<Long> ridList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM data_collection WHERE rid IN (");
        final int _inputSize = ridList.size();
        // One placeholder per element; example: a list of 5, 9 and 12 gives rid IN (?,?,?). An
        // empty list yields rid IN (), which SQLite evaluates as matching no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // Positions start at 1 and advance once per element so each id meets its own placeholder;
        // a null element binds NULL and matches no row.
        for (Long _item : ridList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The delete runs in its own transaction; if it throws, the transaction rolls back and the
        // Completable signals the error to its subscriber.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  // Returns a Completable that deletes the row with this rid when subscribed; the pooled statement
  // is acquired inside call, so every subscription repeats the delete and releases the statement
  // in finally. A rid with no row completes normally.
  @Override
  public Completable delete(final long rid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rid);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
          deleteStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  // Returns an empty list because ConverterListMapStrToString is only called through its static
  // methods here, so the database needs no converter instances supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
