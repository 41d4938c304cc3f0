/*
 * Room schema migrations, each held as a static Migration that moves the database up one version
 * by running raw SQL. Once registered with the database builder, Room runs them in sequence when
 * it opens an older file. For example, a version-2 database reaches 5 by running 2→3, then 3→4,
 * then 4→5. Each table, column and index created here must match the matching entity's
 * annotations, or Room's schema check fails when the database opens.
 */
package com.renrobex.base.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationUtils {
    public static Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Builds the table behind CustomerInfoDbEntity; there is no IF NOT EXISTS here, so
            // this step throws if the table is already present.
            database.execSQL("CREATE TABLE customer_info (rid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, cid INTEGER NOT NULL, uid INTEGER NOT NULL, mobile TEXT, createTime TEXT, updateTime TEXT);");
            database.execSQL("CREATE UNIQUE INDEX index_customer_info_uid_mobile ON customer_info (uid, mobile);");
        }
    };
    public static Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // A NOT NULL column added to a table that already has rows needs a DEFAULT, so
            // existing rows get 0; this must agree with the defaultValue "0" on
            // DataCollectionDbEntity.positionId.
            database.execSQL("ALTER TABLE data_collection ADD COLUMN position_id INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets these statements run without failing when the table or index
            // already exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS `customer_group` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_group_customer_id_gid` ON `customer_group`(`customer_id`, `gid`)");

            database.execSQL("CREATE TABLE IF NOT EXISTS `customer_v2` (`rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `mobile` TEXT, `name` TEXT, `remark` TEXT, `createTime` TEXT, `updateTime` TEXT)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_v2_customer_id_mobile` ON `customer_v2`(`customer_id`, `mobile`)");
        }
    };
}
