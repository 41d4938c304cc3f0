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

    /** The String extra of intent under key, or null when the intent has none. */
    public static String getStringExtra(Intent intent, String key) {
        return intent == null ? null : intent.getStringExtra(key);
    }

    /** Whether both are null or equal. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Whether text starts with prefix, ignoring case when asked. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text != null && prefix != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
