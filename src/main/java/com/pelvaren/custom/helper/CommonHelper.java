package com.pelvaren.custom.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Soft keyboard helpers.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * Hides the soft keyboard of the activity's focused view (or of its window when nothing has
     * focus).
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = getInputMethodManager(activity);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows or hides the soft keyboard for editText. Showing first gives it focus.
     */
    public static void toggleKeyboard(EditText editText, boolean show) {
        if (editText == null) return;
        InputMethodManager imm = getInputMethodManager(editText.getContext());
        if (imm == null) return;
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Like toggleKeyboard, but first lets editText open the system keyboard on focus again (a field
     * driven by the app's own keyboard turns that off), and asks the input method through context.
     */
    public static void toggleSystemKeyboard(Context context, EditText editText, boolean show) {
        if (context == null || editText == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(true);
        }
        InputMethodManager imm = getInputMethodManager(context);
        if (imm == null) return;
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Enlarges the touch area of view by dp on every side, through a touch delegate on its
     * parent (once the parent is laid out). Several views of one parent can be enlarged.
     */
    public static void expandTouchArea(final View view, final int dp) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        parent.post(() -> {
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    view.getResources().getDisplayMetrics());
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.inset(-px, -px);
            TouchDelegate current = parent.getTouchDelegate();
            MultiTouchDelegate delegate = current instanceof MultiTouchDelegate
                    ? (MultiTouchDelegate) current : new MultiTouchDelegate(parent);
            delegate.put(view, bounds);
            parent.setTouchDelegate(delegate);
        });
    }

    /**
     * Gives editText the focus (show true) or takes it away, with the soft keyboard following.
     */
    public static void changeFocus(Activity activity, EditText editText, boolean show) {
        if (activity == null || editText == null) return;
        if (show) {
            editText.requestFocus();
            editText.setSelection(editText.length());
            toggleKeyboard(editText, true);
        } else {
            toggleKeyboard(editText, false);
            editText.clearFocus();
        }
    }

    /**
     * Makes statusBar, a placeholder view under a transparent status bar, as tall as the status
     * bar.
     */
    public static void fitStatusBar(View statusBar) {
        if (statusBar == null) return;
        int resId = statusBar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? statusBar.getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            statusBar.setLayoutParams(lp);
        }
    }

    /**
     * The text of the clipboard's first item, or null.
     */
    @Nullable
    public static String getClipboardText(Context context) {
        if (context == null) return null;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) return null;
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return null;
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    /**
     * A colour resource as "#RRGGBB", for HTML font tags.
     */
    @NonNull
    public static String getColorHex(@NonNull Context context, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    /**
     * Keeps the data of the image a view shows on the view, for {@link #getImageTag}.
     */
    public static void bindImageData(View view, @Nullable Object imageData) {
        if (view != null) view.setTag(imageData);
    }

    /**
     * The image data kept on view by {@link #bindImageData}, or null.
     */
    @Nullable
    public static Object getImageTag(View view) {
        return view == null ? null : view.getTag();
    }

    /**
     * Sets up a tips bar: a tap on it closes it.
     */
    public static void setupView(View tipsView) {
        if (tipsView == null) return;
        tipsView.setOnClickListener(v -> v.setVisibility(View.GONE));
    }

    /**
     * Vibrates for millis ms, where the device can.
     */
    @SuppressWarnings("deprecation")
    public static void vibrate(Context context, int millis) {
        if (context == null || millis <= 0) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /**
     * A touch delegate for several children of one parent, each with its own enlarged area.
     */
    private static final class MultiTouchDelegate extends TouchDelegate {
        private final List<TouchDelegate> delegates = new ArrayList<>();
        private final List<View> views = new ArrayList<>();
        private TouchDelegate active;

        MultiTouchDelegate(View parent) {
            super(new Rect(), parent);
        }

        void put(View view, Rect bounds) {
            int index = views.indexOf(view);
            TouchDelegate delegate = new TouchDelegate(bounds, view);
            if (index >= 0) {
                delegates.set(index, delegate);
            } else {
                views.add(view);
                delegates.add(delegate);
            }
        }

        @Override
        public boolean onTouchEvent(@NonNull MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                active = null;
                for (TouchDelegate delegate : delegates) {
                    if (delegate.onTouchEvent(event)) {
                        active = delegate;
                        return true;
                    }
                }
                return false;
            }
            boolean handled = active != null && active.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                active = null;
            }
            return handled;
        }
    }
}
