package com.pelvaren.custom.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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
}
