package com.pelvaren.scan.intenal.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classifies recognised text: barcodes, mobile numbers, masked (privacy) numbers and virtual
 * numbers (a mobile with an extension).
 */
public final class DetectorUtils {

    /** An 11-digit mainland mobile number. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** A masked mobile: 138****5678, 1******5678 or ****5678 (x also masks). */
    private static final Pattern PRIVACY = Pattern.compile("^(1\\d{2}[*xX＊]{4}\\d{4}|1[*xX＊]{6}\\d{4}|[*xX＊]{4,7}\\d{4})$");
    /** A mobile, a separator and an extension: 13800000000转1234, 13800000000-123. */
    private static final Pattern VIRTUAL = Pattern.compile("^1[3-9]\\d{9}(转|-|,|，|#)\\d{3,6}$");
    /** A mobile written in dashed groups, optionally with an extension: 138-0000-0000-12. */
    private static final Pattern VIRTUAL_DASH = Pattern.compile("^1[3-9]\\d-\\d{4}-\\d{4}(-\\d{1,4})?$");
    /** A mobile directly followed by up to four extension digits. */
    private static final Pattern LONG_NUMBER = Pattern.compile("^1[3-9]\\d{9}\\d{1,4}$");
    /** A waybill barcode. */
    private static final Pattern BARCODE = Pattern.compile("^[A-Za-z0-9-]{8,32}$");
    /**
     * A mobile inside other text, digits possibly spaced, with an optional extension; group 2 is
     * the number.
     */
    private static final Pattern NUMBER_IN_TEXT = Pattern.compile(
            "(^|\\D)(1[3-9]\\d(?: ?\\d){8}(?:(?: ?[-转,，#] ?)?\\d{1,4})?)");

    private DetectorUtils() {
    }

    public static boolean isMobile(String value) {
        return matches(MOBILE, value);
    }

    public static boolean isPrivacy(String value) {
        return matches(PRIVACY, value);
    }

    public static boolean isVirtual(String value) {
        return matches(VIRTUAL, value);
    }

    public static boolean isVirtualDash(String value) {
        return matches(VIRTUAL_DASH, value);
    }

    /**
     * 12 to 15 digits that start with a mobile number; spaces are ignored.
     */
    public static boolean isLongNumber(String value) {
        return value != null && matches(LONG_NUMBER, value.replace(" ", ""));
    }

    public static boolean isBarcode(String value) {
        return matches(BARCODE, value);
    }

    /**
     * Finds the first mobile number (with extension, if any) in text.
     *
     * @param group regex group to return: 2 is the number, 1 the character before it
     * @return the group's text, or null when nothing matches
     */
    public static String extractValue(String value, int group) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        Matcher matcher = NUMBER_IN_TEXT.matcher(value);
        if (!matcher.find() || group < 0 || group > matcher.groupCount()) {
            return null;
        }
        return matcher.group(group);
    }

    private static boolean matches(Pattern pattern, String value) {
        return value != null && pattern.matcher(value).matches();
    }
}
