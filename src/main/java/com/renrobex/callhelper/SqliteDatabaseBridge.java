/*
 * Static defaults for a SupportSQLiteDatabase. Running SQL with bind arguments always throws
 * UnsupportedOperationException, and the transaction check always reports false.
 */
package com.renrobex.callhelper;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteDatabaseBridge {
    public static void execSql(SupportSQLiteDatabase receiver, @NonNull String sql, @SuppressLint("ArrayReturn") @Nullable Object[] bindArgs) {
        // The exception is thrown regardless of the SQL or its arguments, including when bindArgs
        // is null.
        throw new UnsupportedOperationException();
    }

    public static boolean isInTransaction(SupportSQLiteDatabase receiver) {
        return false;
    }
}
