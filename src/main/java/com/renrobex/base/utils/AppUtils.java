/*
 * Static helpers for runtime permission checks and requests, for formatting and parsing dates with
 * SimpleDateFormat, for deciding whether a fragment commit is allowed, and for a manufacturer
 * check. Each formatter is created inside its call, so the methods share no state. Dates are
 * formatted and parsed in the device's default time zone.
 */
package com.renrobex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.renrobex.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * 检查是否已获得全部权限
     */
    public static boolean hasPermissions(@NonNull final Activity activity, @NonNull final String[] permissions) {
        for (String permission : permissions) {
            // Empty entries are skipped, so an empty array, or one holding only empty strings,
            // counts as fully granted.
            if (!TextUtils.isEmpty(permission)) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 请求权限
     */
    public static void requestPermissionsCompat(@NonNull final Activity activity, @NonNull final String[] permissions, final int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static String formatCurrentDateTime() {
        // Locale.CHINA fixes the digits and symbols whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.CHINA);
        return format.format(new Date());
    }

    public static String formatCurrentMonthDay() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * 日期转字符串
     */
    public static String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(new Date());
    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    public static long parseDateToSeconds(String date) {
        long seconds = 0;
        // Gives seconds since the epoch at local midnight of the date. Parsing uses the default
        // locale, and a null or non-matching string is caught and yields 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            seconds = format.parse(date).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    public static Date daysFromNow(int days) {
        Date date = new Date();
        // Adds whole 24-hour spans to the current instant, and negative days move backward.
        // Example: 2 gives now plus 172800000 ms.
        long day = days * 24 * 60 * 60 * 1000L;
        date = new Date(date.getTime() + day);
        return date;
    }

    public static String formatDateIso(Date date) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        return iso.format(new Date(date.getTime()));
    }

    /**
     * 是否可以安全提交fragment
     */
    public static boolean canCommitFragment(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Activities that are not FragmentActivity have no support fragment manager state to
        // check, so they are treated as allowed.
        if (!(activity instanceof FragmentActivity)) {
            return true;
        }

        // From API 26 the fragment manager's saved-state flag decides; committing after state is
        // saved raises an IllegalStateException in the fragment library.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved();
        }

        // Below API 26, BaseActivity's own isAllowCommit flag is used, and any other
        // FragmentActivity is allowed.
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).isAllowCommit();
        }
        return true;
    }

    /**
     * 是否是华为
     */
    public static boolean isHuawei() {
        // Lower-cases with Locale.ENGLISH so the match does not depend on the device's locale
        // casing rules.
        if (Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("huawei")) {
            return true;
        }
        return false;
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void warmUp(Context context) {
    }
}
