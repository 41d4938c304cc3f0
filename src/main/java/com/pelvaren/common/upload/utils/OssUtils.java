package com.pelvaren.common.upload.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for pictures uploaded to OSS.
 */
public final class OssUtils {

    private OssUtils() {
    }

    /**
     * Text stamped on a photo before upload: the current time.
     */
    public static String getWatermarkText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * An object key as OSS accepts it: trimmed, without leading slashes; null gives "".
     */
    public static String formatObjectKey(String objectKey) {
        if (objectKey == null) {
            return "";
        }
        String key = objectKey.trim();
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        return key;
    }
}
