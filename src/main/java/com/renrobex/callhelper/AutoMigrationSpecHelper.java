/*
 * Gives a Room auto-migration spec a static post-migrate hook whose empty body leaves the database
 * unchanged.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationSpecHelper {
    public static void onPostMigrate(AutoMigrationSpec receiver, @NonNull SupportSQLiteDatabase db) {
    }
}
