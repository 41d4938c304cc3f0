package com.pelvaren.custom.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One call for framework APIs whose form depends on the Android version, plus small helpers for
 * resources, intents and parcels.
 */
public final class CompatUtils {

    private static final String TAG = "CompatUtils";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private CompatUtils() {
    }

    /**
     * Receives the attributes read by {@link #obtainStyledAttributes}.
     */
    public interface OnAttributesListener {
        void onAttributes(@NonNull TypedArray array);
    }

    /**
     * A colour resource, themed where the system supports it.
     */
    public static int getColor(@NonNull Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Reads attrs for the styleable attrIds, hands them to listener and recycles the array.
     */
    public static void obtainStyledAttributes(@NonNull Context context, @Nullable AttributeSet attrs,
                                              @NonNull @StyleableRes int[] attrIds,
                                              @NonNull OnAttributesListener listener) {
        TypedArray array = context.obtainStyledAttributes(attrs, attrIds);
        try {
            listener.onAttributes(array);
        } finally {
            array.recycle();
        }
    }

    /**
     * HTML text as styled text (legacy mode). Null gives empty text.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    public static Spanned fromHtml(@Nullable String html) {
        if (html == null) return new SpannableString("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * The Serializable extra key of intent if it is a clazz, otherwise defaultValue.
     */
    @SuppressWarnings("deprecation")
    public static <T> T getSerializableExtra(@Nullable Intent intent, @NonNull String key,
                                             @NonNull Class<T> clazz, T defaultValue) {
        if (intent == null) return defaultValue;
        Object value = intent.getSerializableExtra(key);
        return clazz.isInstance(value) ? clazz.cast(value) : defaultValue;
    }

    /**
     * Reads a Parcelable of type clazz written by Parcel.writeParcelable; null when none was
     * written.
     */
    @SuppressWarnings("deprecation")
    @Nullable
    public static <T extends Parcelable> T readParcelable(@NonNull Parcel in, @NonNull Class<T> clazz) {
        return in.readParcelable(clazz.getClassLoader());
    }

    /**
     * Runs action on the main thread: at once when called there, otherwise posted to it.
     */
    public static void runOnUiThread(@NonNull Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN_HANDLER.post(action);
        }
    }

    /**
     * Runs action in place. A runtime exception from it is logged and not passed on, so optional
     * work cannot break the caller.
     */
    public static void run(@NonNull Runnable action) {
        try {
            action.run();
        } catch (RuntimeException e) {
            Log.w(TAG, "run failed", e);
        }
    }

    /**
     * Logs an exception that the caller handles and does not pass on.
     */
    public static void logException(@NonNull Exception e) {
        Log.w(TAG, "handled exception", e);
    }

    /**
     * A drawable resource, themed where the system supports it; null when it cannot be loaded.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The Parcelable extra key of intent if it is a clazz, otherwise null.
     */
    @SuppressWarnings("deprecation")
    @Nullable
    public static <T extends Parcelable> T getParcelableExtra(@Nullable Intent intent, @NonNull String key,
                                                              @NonNull Class<T> clazz) {
        if (intent == null) return null;
        Object value = intent.getParcelableExtra(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    /**
     * The Parcelable list extra key of intent, keeping only the elements that are a clazz; null
     * when the intent has no such list.
     */
    @SuppressWarnings("deprecation")
    @Nullable
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayListExtra(@Nullable Intent intent,
                                                                                @NonNull String key,
                                                                                @NonNull Class<T> clazz) {
        if (intent == null) return null;
        ArrayList<Parcelable> values = intent.getParcelableArrayListExtra(key);
        if (values == null) return null;
        ArrayList<T> result = new ArrayList<>(values.size());
        for (Parcelable value : values) {
            if (clazz.isInstance(value)) {
                result.add(clazz.cast(value));
            }
        }
        return result;
    }

    /**
     * The Serializable value key of bundle if it is a clazz, otherwise defaultValue.
     */
    @SuppressWarnings("deprecation")
    public static <T> T getSerializable(@Nullable Bundle bundle, @NonNull String key,
                                        @NonNull Class<T> clazz, T defaultValue) {
        if (bundle == null) return defaultValue;
        Serializable value = bundle.getSerializable(key);
        return clazz.isInstance(value) ? clazz.cast(value) : defaultValue;
    }
}
