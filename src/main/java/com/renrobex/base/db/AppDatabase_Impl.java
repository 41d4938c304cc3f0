/*
 * Builds Room's open helper for the app's six tables and hands out one DAO object per table group.
 * createOpenHelper wraps a RoomOpenHelper delegate, whose callbacks create, drop, open and check
 * the tables, in the SQLite helper that the configured factory makes; Room calls them when the
 * file is created, opened or migrated. Each DAO getter creates its object once, under
 * double-checked locking on this database, and returns that same object afterward. clearAllTables
 * empties every table in one transaction, and the invalidation tracker watches the same six table
 * names so observers of any of them learn of writes.
 */
package com.renrobex.base.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renrobex.base.db.dao.DataCollectionDao;
import com.renrobex.base.db.dao.DataCollectionDao_Impl;
import com.renrobex.base.db.dao.BatchScanEntityDao;
import com.renrobex.base.db.dao.BatchScanEntityDao_Impl;
import com.renrobex.base.db.dao.UserInfoDao;
import com.renrobex.base.db.dao.UserInfoDao_Impl;
import com.renrobex.base.db.dao.CustomerInfoDao;
import com.renrobex.base.db.dao.CustomerInfoDao_Impl;
import com.renrobex.base.db.dao.CustomerV2Dao;
import com.renrobex.base.db.dao.CustomerV2Dao_Impl;
import com.renrobex.base.db.dao.CustomerGroupDao;
import com.renrobex.base.db.dao.CustomerGroupDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 5), found by Room.databaseBuilder by its name.
 * createAllTables builds a new database with the schema of the entities; onValidateSchema checks an
 * opened or migrated database against the same schema, so the tables made by migrations 2-5 in
 * MigrationUtils must match it column for column (type, NOT NULL, primary key, default) and index
 * for index. The identity hash is the MD5 of the CREATE statements below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a thread whose unlocked check in the getter reads a non-null value also sees a
  // fully constructed DAO; the five fields below follow the same rule.
  private volatile DataCollectionDao _dataCollectionDao;

  private volatile BatchScanEntityDao _batchScanEntityDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile CustomerInfoDao _customerInfoDao;

  private volatile CustomerV2Dao _customerV2Dao;

  private volatile CustomerGroupDao _customerGroupDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares the delegate's version 5 with the version stored in the file: an older file
    // goes through the configured migrations and then onValidateSchema, and if no migration path
    // exists while destructive fallback is allowed, dropAllTables and createAllTables rebuild it
    // empty instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `BatchScanEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `userMobile` TEXT, `mobile` TEXT, `extendNo` TEXT, `type` INTEGER NOT NULL)");
        // The position_id definition, including DEFAULT 0, must match the check in
        // onValidateSchema exactly, so changing one means changing the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `data_collection` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_source` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `uid` TEXT, `phone_no` TEXT, `phone_type` INTEGER NOT NULL, `waybill_no` TEXT, `pickup_code` TEXT, `shelf_no` TEXT, `image_list` TEXT, `create_time` INTEGER NOT NULL, `position_id` INTEGER NOT NULL DEFAULT 0)");
        // type defaults to 1, not 0, and validation expects that default text "1".
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `user_name` TEXT, `password` TEXT, `nick_name` TEXT, `type` INTEGER NOT NULL DEFAULT 1, `avatar` TEXT, `picture` INTEGER NOT NULL, `amount` TEXT)");
        // Both indexes are unique: inserting a second row with the same uid, or the same non-null
        // user_name, fails with a constraint error unless the insert replaces or ignores
        // conflicts, while any number of rows may have a NULL user_name because SQLite treats
        // NULLs as distinct here.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_info_uid` ON `user_info` (`uid`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_info_user_name` ON `user_info` (`user_name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_info` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cid` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `mobile` TEXT, `createTime` TEXT, `updateTime` TEXT)");
        // The pair (uid, mobile) is unique: uid 7 with mobile A and uid 8 with mobile A may
        // coexist, but a second row with uid 7 and mobile A conflicts; rows whose mobile is NULL
        // never conflict.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_info_uid_mobile` ON `customer_info` (`uid`, `mobile`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_v2` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `mobile` TEXT, `name` TEXT, `remark` TEXT, `createTime` TEXT, `updateTime` TEXT)");
        // (customer_id, mobile) is unique here just as (uid, mobile) is in customer_info, and
        // customer_group below makes (customer_id, gid) unique the same way.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_v2_customer_id_mobile` ON `customer_v2` (`customer_id`, `mobile`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_group` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_group_customer_id_gid` ON `customer_group` (`customer_id`, `gid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at one row; on later opens
        // Room reads this hash back and refuses the file if it differs from the one passed to
        // RoomOpenHelper below, so the row must be written along with the tables.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23a11e924bff4df09986bb9a72386e0b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the six entity tables and leaves room_master_table in place; the callbacks
        // below see the database with those tables already gone.
        db.execSQL("DROP TABLE IF EXISTS `BatchScanEntity`");
        db.execSQL("DROP TABLE IF EXISTS `data_collection`");
        db.execSQL("DROP TABLE IF EXISTS `user_info`");
        db.execSQL("DROP TABLE IF EXISTS `customer_info`");
        db.execSQL("DROP TABLE IF EXISTS `customer_v2`");
        db.execSQL("DROP TABLE IF EXISTS `customer_group`");
        // Copied to a local so the null check and the loop both use the same list even if
        // mCallbacks changes meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs the builder's callbacks for a new file only; RoomOpenHelper has already run
      // createAllTables by this point.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is recorded and its invalidation tracking set up before the builder's
        // onOpen callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations alter tables; this schema
        // declares no FTS table, so onPostMigrate has nothing to re-create.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each table in turn and returns at the first mismatch, so the message names only one
      // table even if several differ, and Room throws with it. TableInfo.read reads the live
      // table's columns, foreign keys and indexes, and equals compares them with the expected
      // values built here.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Index orders are ASC because no entity index names an order.
        final HashMap<String, TableInfo.Column> _columnsBatchScanEntity = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, declared type, NOT NULL, position in the primary key (1 for
        // the single key column, 0 for the rest), default value text and where the column was
        // defined; a nullable TEXT column here must also be nullable in any migrated table, or
        // equals fails.
        _columnsBatchScanEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchScanEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchScanEntity.put("userMobile", new TableInfo.Column("userMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchScanEntity.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchScanEntity.put("extendNo", new TableInfo.Column("extendNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchScanEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so a foreign key or index that a migration adds to BatchScanEntity
        // makes the read table differ and fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatchScanEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatchScanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatchScanEntity = new TableInfo("BatchScanEntity", _columnsBatchScanEntity, _foreignKeysBatchScanEntity, _indicesBatchScanEntity);
        final TableInfo _existingBatchScanEntity = TableInfo.read(db, "BatchScanEntity");
        if (!_infoBatchScanEntity.equals(_existingBatchScanEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BatchScanEntity(com.renrobex.base.db.bean.BatchScanEntity).\n"
                  + " Expected:\n" + _infoBatchScanEntity + "\n"
                  + " Found:\n" + _existingBatchScanEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDataCollection = new HashMap<String, TableInfo.Column>(12);
        _columnsDataCollection.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("image_source", new TableInfo.Column("image_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("phone_no", new TableInfo.Column("phone_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("phone_type", new TableInfo.Column("phone_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("waybill_no", new TableInfo.Column("waybill_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("pickup_code", new TableInfo.Column("pickup_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("shelf_no", new TableInfo.Column("shelf_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("image_list", new TableInfo.Column("image_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataCollection.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" is part of the check, so a migration that adds position_id must declare
        // DEFAULT 0 as well; SQLite requires a non-null default anyway when a NOT NULL column is
        // added by ALTER TABLE.
        _columnsDataCollection.put("position_id", new TableInfo.Column("position_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataCollection = new TableInfo("data_collection", _columnsDataCollection, _foreignKeysDataCollection, _indicesDataCollection);
        final TableInfo _existingDataCollection = TableInfo.read(db, "data_collection");
        if (!_infoDataCollection.equals(_existingDataCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "data_collection(com.renrobex.base.db.bean.DataCollectionDbEntity).\n"
                  + " Expected:\n" + _infoDataCollection + "\n"
                  + " Found:\n" + _existingDataCollection);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsUserInfo.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("picture", new TableInfo.Column("picture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(2);
        // Each index entry gives its name, uniqueness, columns and their sort orders; a migrated
        // index must agree on uniqueness, columns and order to pass.
        _indicesUserInfo.add(new TableInfo.Index("index_user_info_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        _indicesUserInfo.add(new TableInfo.Index("index_user_info_user_name", true, Arrays.asList("user_name"), Arrays.asList("ASC")));
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(db, "user_info");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.renrobex.base.db.bean.UserInfoDbEntity).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomerInfo.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfo.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerInfo.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerInfo = new HashSet<TableInfo.Index>(1);
        // Column order counts: an index on (mobile, uid) would not match this one on (uid,
        // mobile).
        _indicesCustomerInfo.add(new TableInfo.Index("index_customer_info_uid_mobile", true, Arrays.asList("uid", "mobile"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCustomerInfo = new TableInfo("customer_info", _columnsCustomerInfo, _foreignKeysCustomerInfo, _indicesCustomerInfo);
        final TableInfo _existingCustomerInfo = TableInfo.read(db, "customer_info");
        if (!_infoCustomerInfo.equals(_existingCustomerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_info(com.renrobex.base.db.bean.CustomerInfoDbEntity).\n"
                  + " Expected:\n" + _infoCustomerInfo + "\n"
                  + " Found:\n" + _existingCustomerInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerV2 = new HashMap<String, TableInfo.Column>(9);
        _columnsCustomerV2.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerV2.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerV2 = new HashSet<TableInfo.Index>(1);
        _indicesCustomerV2.add(new TableInfo.Index("index_customer_v2_customer_id_mobile", true, Arrays.asList("customer_id", "mobile"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCustomerV2 = new TableInfo("customer_v2", _columnsCustomerV2, _foreignKeysCustomerV2, _indicesCustomerV2);
        final TableInfo _existingCustomerV2 = TableInfo.read(db, "customer_v2");
        if (!_infoCustomerV2.equals(_existingCustomerV2)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_v2(com.renrobex.base.db.bean.CustomerDbEntity).\n"
                  + " Expected:\n" + _infoCustomerV2 + "\n"
                  + " Found:\n" + _existingCustomerV2);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomerGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomerGroup.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerGroup.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerGroup.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerGroup = new HashSet<TableInfo.Index>(1);
        _indicesCustomerGroup.add(new TableInfo.Index("index_customer_group_customer_id_gid", true, Arrays.asList("customer_id", "gid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCustomerGroup = new TableInfo("customer_group", _columnsCustomerGroup, _foreignKeysCustomerGroup, _indicesCustomerGroup);
        final TableInfo _existingCustomerGroup = TableInfo.read(db, "customer_group");
        if (!_infoCustomerGroup.equals(_existingCustomerGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_group(com.renrobex.base.db.bean.CustomerGroupDbEntity).\n"
                  + " Expected:\n" + _infoCustomerGroup + "\n"
                  + " Found:\n" + _existingCustomerGroup);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "23a11e924bff4df09986bb9a72386e0b", "23a11e924bff4df09986bb9a72386e0b");
    // The SQLite helper gets the database name from the configuration and RoomOpenHelper as its
    // callback, so its create, upgrade and open events go through the delegate above; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables or views exist, so both maps are empty; the names must match the CREATE
    // statements exactly, since a table left out here would never notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BatchScanEntity", "data_collection", "user_info", "customer_info", "customer_v2", "customer_group");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, as the
    // deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction: if any throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every delete made so far.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence, so after clearing a table
      // whose largest id was 10 the next insert gets 11, not 1.
      _db.execSQL("DELETE FROM `BatchScanEntity`");
      _db.execSQL("DELETE FROM `data_collection`");
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `customer_info`");
      _db.execSQL("DELETE FROM `customer_v2`");
      _db.execSQL("DELETE FROM `customer_group`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed even when a delete throws; the checkpoint and
      // VACUUM then run in either case.
      super.endTransaction();
      // The FULL checkpoint moves write-ahead-log pages into the main file before VACUUM; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when this call is nested in an outer
      // transaction the space freed by the deletes is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, which Room uses
    // to match converters given to the builder with the DAOs that use them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DataCollectionDao.class, DataCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchScanEntityDao.class, BatchScanEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerInfoDao.class, CustomerInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerV2Dao.class, CustomerV2Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerGroupDao.class, CustomerGroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the schema declares no auto-migration, so getAutoMigrations below returns none
    // either.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DataCollectionDao getDataCollectionDao() {
    // Double-checked: the unlocked read returns the DAO quickly once it exists, and the repeated
    // null check inside the lock ensures two threads arriving together still create only one
    // DataCollectionDao_Impl.
    if (_dataCollectionDao != null) {
      return _dataCollectionDao;
    } else {
      synchronized(this) {
        if(_dataCollectionDao == null) {
          _dataCollectionDao = new DataCollectionDao_Impl(this);
        }
        return _dataCollectionDao;
      }
    }
  }

  @Override
  public BatchScanEntityDao batchScanEntityDao() {
    // Same double-checked creation as getDataCollectionDao, for BatchScanEntityDao_Impl.
    if (_batchScanEntityDao != null) {
      return _batchScanEntityDao;
    } else {
      synchronized(this) {
        if(_batchScanEntityDao == null) {
          _batchScanEntityDao = new BatchScanEntityDao_Impl(this);
        }
        return _batchScanEntityDao;
      }
    }
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public CustomerInfoDao getCustomerInfoDao() {
    if (_customerInfoDao != null) {
      return _customerInfoDao;
    } else {
      synchronized(this) {
        if(_customerInfoDao == null) {
          _customerInfoDao = new CustomerInfoDao_Impl(this);
        }
        return _customerInfoDao;
      }
    }
  }

  @Override
  public CustomerV2Dao getCustomerV2Dao() {
    if (_customerV2Dao != null) {
      return _customerV2Dao;
    } else {
      synchronized(this) {
        if(_customerV2Dao == null) {
          _customerV2Dao = new CustomerV2Dao_Impl(this);
        }
        return _customerV2Dao;
      }
    }
  }

  @Override
  public CustomerGroupDao getCustomerGroupDao() {
    // Like the other five getters this locks on the database object itself, so creating one DAO
    // briefly blocks creating another, but never a read of one that already exists.
    if (_customerGroupDao != null) {
      return _customerGroupDao;
    } else {
      synchronized(this) {
        if(_customerGroupDao == null) {
          _customerGroupDao = new CustomerGroupDao_Impl(this);
        }
        return _customerGroupDao;
      }
    }
  }
}
