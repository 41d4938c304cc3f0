package com.pelvaren.custom.utils;

import java.text.ParseException;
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

    /**
     * Reads text written in pattern as a time in milliseconds; 0 when it does not match.
     */
    public static long parseMillis(String text, String pattern) {
        if (text == null) return 0;
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Midnight at the start of the day of millis, in milliseconds.
     */
    public static long getStartOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of the day of millis (23:59:59.999).
     */
    public static long getDayEndMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartOfDay(millis));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * A Calendar field of now, e.g. Calendar.YEAR or Calendar.MONTH (0-based).
     */
    public static int getCalendarField(int field) {
        return Calendar.getInstance().get(field);
    }
}
