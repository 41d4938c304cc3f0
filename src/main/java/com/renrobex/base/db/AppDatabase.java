/*
 * Provides the app's Room database of six entity tables at schema version 5, shared as one lazily
 * created instance. The no-argument getInstance takes the context from BaseApplication, and the
 * other getInstance builds through buildDatabase at most once. Callers reach the tables through
 * the abstract DAO getters, which Room implements.
 */
package com.renrobex.base.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renrobex.base.db.bean.BatchScanEntity;
import com.renrobex.base.db.bean.CustomerDbEntity;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;
import com.renrobex.base.db.bean.CustomerInfoDbEntity;
import com.renrobex.base.db.bean.DataCollectionDbEntity;
import com.renrobex.base.db.bean.UserInfoDbEntity;
import com.renrobex.base.db.dao.BatchScanEntityDao;
import com.renrobex.base.db.dao.CustomerGroupDao;
import com.renrobex.base.db.dao.CustomerInfoDao;
import com.renrobex.base.db.dao.CustomerV2Dao;
import com.renrobex.base.db.dao.DataCollectionDao;
import com.renrobex.base.db.dao.UserInfoDao;
import com.pelvaren.architecture.base.common.BaseApplication;

/**
 * Raising this version needs a matching migration added in buildDatabase, because no destructive
 * fallback is set and Room fails to open without a migration path.
 */
@Database(entities = {
        BatchScanEntity.class,
        DataCollectionDbEntity.class,
        UserInfoDbEntity.class,
        CustomerInfoDbEntity.class,
        CustomerDbEntity.class,
        CustomerGroupDbEntity.class
}, version = 5, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so the unlocked check in getInstance sees a fully built database.
    public static volatile AppDatabase instance;

    // Changing this name opens a different, empty database file.
    public final static String databaseName = "xbd_virtual_number.db";

    public static AppDatabase getInstance() {
        return getInstance(BaseApplication.getAppContext());
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Rechecked under the lock so two racing threads cannot both build.
                if (instance == null) {
                    // Uses the application context so the singleton holds no Activity.
                    instance = buildDatabase(context.getApplicationContext(), databaseName);
                }
            }
        }
        return instance;
    }

    // Each call opens a separate database object, so shared access should go through getInstance.
    public static AppDatabase buildDatabase(@NonNull Context context, @NonNull String databaseName) {
        // Room chains the migrations, so a version 2 file runs all three steps to reach 5.
        return Room.databaseBuilder(context, AppDatabase.class, databaseName)
                .addCallback(new RoomDatabase.Callback() {})
                // 本地版本号、数据库结构有改变，请添加迁移方法
                .addMigrations(MigrationUtils.migration2To3)
                .addMigrations(MigrationUtils.migration3To4)
                .addMigrations(MigrationUtils.migration4To5)
                .allowMainThreadQueries()
                .build();
    }

    public abstract DataCollectionDao getDataCollectionDao();

    public abstract BatchScanEntityDao batchScanEntityDao();

    public abstract UserInfoDao getUserInfoDao();

    // 客户资料Dao
    public abstract CustomerInfoDao getCustomerInfoDao();

    // 客户Dao
    public abstract CustomerV2Dao getCustomerV2Dao();

    // 客户分组表
    public abstract CustomerGroupDao getCustomerGroupDao();


}
