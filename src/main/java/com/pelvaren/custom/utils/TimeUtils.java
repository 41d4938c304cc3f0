package com.pelvaren.custom.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting in the device time zone.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Formats a time in milliseconds since the epoch with pattern, e.g. "MM月dd日".
     */
    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The date dayOffset days from today as "yyyy-MM-dd"; 0 is today and -1 yesterday.
     */
    public static String getDateString(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }
}
