package com.renrobex.base.bgunutils;

import android.content.Intent;
import android.text.TextUtils;

/**
 * String helpers for reading scan-gun broadcasts.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The first non-empty String extra of intent under keys, in order; null when there is none.
     * Scanner vendors put the code under different keys.
     */
    public static String getFirstStringExtra(Intent intent, String... keys) {
        for (String key : keys) {
            String value = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
