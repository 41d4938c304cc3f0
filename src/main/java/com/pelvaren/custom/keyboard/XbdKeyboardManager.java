/*
 * Puts a keyboard built from label tables into the bottom of the window's content frame and routes
 * its key taps into whichever registered field last received focus. A global focus listener drives
 * everything: focus landing on a registered field calls show, and focus landing anywhere else
 * hides the board. The board is kept in keyboardView and rebuilt only when the field's type
 * differs from shownType. Key taps read target and edit its Editable directly. register may come
 * before or after attach; release undoes attach and permits a later attach.
 */
package com.pelvaren.custom.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.custom.keyboard.listener.KeyboardListener;
import com.pelvaren.custom.keyboard.type.KeyboardType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An in-app keyboard for the registered text fields of one window, replacing the system soft
 * keyboard there: when a registered field gains focus, the keyboard of its type slides up from
 * the bottom of the window's content; when focus leaves the registered fields it goes away. Keys
 * type into the focused field, "删除" deletes, "确定" runs the field's editor action and "隐藏"
 * closes the keyboard. Made by {@link XbdKeyboardHelper}; call {@link #attach()} once the fields
 * are registered and {@link #release()} when done.
 */
public class XbdKeyboardManager {

    /**
     * The labels also serve as the values onKey compares against, so renaming one changes what the
     * key does; being longer than one character is also what styles them as function keys.
     */
    private static final String KEY_DELETE = "删除";
    private static final String KEY_HIDE = "隐藏";
    private static final String KEY_CONFIRM = "确定";
    /**
     * Each key in a row gets an equal share of the row's width, so the lone confirm key spans the
     * full width.
     */
    private static final String[][] NUMERIC_ROWS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {KEY_HIDE, "0", KEY_DELETE},
            {KEY_CONFIRM}};
    /**
     * Rows with nine keys get wider keys than rows with ten, because the weights split each row's
     * width evenly.
     */
    private static final String[][] OTHER_ROWS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"Z", "X", "C", "V", "B", "N", "M", KEY_DELETE},
            {KEY_HIDE, "-", KEY_CONFIRM}};

    private final Context context;
    private final Window window;
    /**
     * Insertion-ordered; registering the same field again keeps its place but takes the new type.
     */
    private final Map<EditText, KeyboardType> fields = new LinkedHashMap<>();
    /**
     * Held in a field so that release removes the same listener instance that attach added.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = this::onFocusChanged;
    private KeyboardListener keyboardListener;
    private FrameLayout container;
    private LinearLayout keyboardView;
    private KeyboardType shownType;
    /**
     * The field that keys type into; null whenever the keyboard has been hidden.
     */
    private EditText target;
    private boolean attached;

    XbdKeyboardManager(@NonNull Context context, @NonNull Window window) {
        this.context = context;
        this.window = window;
    }

    /**
     * Lets editText type with the keyboard of type instead of the system one.
     */
    public void register(@NonNull EditText editText, @NonNull KeyboardType type) {
        fields.put(editText, type);
        // Before attach, the loop in attach turns off the soft input for fields already
        // registered.
        if (attached) {
            editText.setShowSoftInputOnFocus(false);
        }
    }

    public void setKeyboardListener(@Nullable KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * Puts the keyboard into the window (hidden) and starts following the focus. A registered
     * field that already has focus gets the keyboard at once.
     */
    public void attach() {
        if (attached) {
            return;
        }
        View content = window.getDecorView().findViewById(android.R.id.content);
        // When the content view is not a FrameLayout, attached stays false and a later attach call
        // may try again.
        if (!(content instanceof FrameLayout)) {
            return;
        }
        attached = true;
        container = (FrameLayout) content;
        for (EditText editText : fields.keySet()) {
            editText.setShowSoftInputOnFocus(false);
        }
        container.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        // A field that already has focus produces no focus change, so the keyboard is shown here
        // directly.
        View focused = window.getCurrentFocus();
        if (focused instanceof EditText && fields.containsKey(focused)) {
            show((EditText) focused);
        }
    }

    /**
     * Takes the keyboard out of the window and gives the fields back to the system keyboard.
     */
    public void release() {
        if (!attached) {
            return;
        }
        attached = false;
        container.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        // Read before the view is removed, because isShowing returns false once keyboardView is
        // null.
        boolean wasShown = isShowing();
        if (keyboardView != null) {
            container.removeView(keyboardView);
            keyboardView = null;
        }
        for (EditText editText : fields.keySet()) {
            editText.setShowSoftInputOnFocus(true);
        }
        shownType = null;
        target = null;
        if (wasShown && keyboardListener != null) {
            keyboardListener.onKeyboardHide();
        }
    }

    public boolean isShowing() {
        return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the keyboard and takes the focus from the field it typed into.
     */
    public void hide() {
        // Captured first, because hideKeyboard clears target.
        EditText editText = target;
        hideKeyboard();
        if (editText != null) {
            // Any focus change this triggers finds the keyboard already hidden, so onKeyboardHide
            // is not fired a second time.
            editText.clearFocus();
        }
    }

    private void onFocusChanged(View oldFocus, View newFocus) {
        // Moving between registered fields goes straight to show with no hide in between.
        if (newFocus instanceof EditText && fields.containsKey(newFocus)) {
            show((EditText) newFocus);
        } else if (isShowing()) {
            hideKeyboard();
        }
    }

    private void show(@NonNull EditText editText) {
        target = editText;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Dismisses a system keyboard that may have opened for the field.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        KeyboardType type = fields.get(editText);
        // The same type with the board already visible only retargets the keys, returning before
        // onKeyboardShow fires again.
        if (keyboardView == null || type != shownType) {
            if (keyboardView != null) {
                container.removeView(keyboardView);
            }
            keyboardView = buildKeyboard(type == KeyboardType.NUMERIC ? NUMERIC_ROWS : OTHER_ROWS);
            shownType = type;
            container.addView(keyboardView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else if (isShowing()) {
            return;
        }
        keyboardView.setVisibility(View.VISIBLE);
        final LinearLayout shown = keyboardView;
        // Posted so the height is read after layout; the identity check skips a board that was
        // replaced or hidden before the post ran.
        shown.post(() -> {
            if (shown == keyboardView && isShowing() && keyboardListener != null) {
                keyboardListener.onKeyboardShow(shown.getHeight());
            }
        });
    }

    private void hideKeyboard() {
        // Cleared even when nothing is showing, so later key taps do not reach the field.
        target = null;
        if (!isShowing()) {
            return;
        }
        keyboardView.setVisibility(View.GONE);
        if (keyboardListener != null) {
            keyboardListener.onKeyboardHide();
        }
    }

    private void onKey(@NonNull View keyView, @NonNull String key) {
        keyView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        EditText editText = target;
        // Hide is checked before the target check, so it works even without a target.
        if (KEY_HIDE.equals(key)) {
            hide();
            return;
        }
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // Selection indexes can be -1 when the field has no cursor, hence the clamp to 0; min/max
        // also orders a backward selection, e.g. start 5 and end 2 becomes 2..5.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        if (KEY_DELETE.equals(key)) {
            // Deletes the selection, or else the one character before the cursor; with the cursor
            // at 0 nothing happens.
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (KEY_CONFIRM.equals(key)) {
            // Only the action bits count, so actionNext combined with flags still yields NEXT; an
            // unspecified or none action is sent as DONE.
            int action = editText.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            editText.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED
                    || action == EditorInfo.IME_ACTION_NONE ? EditorInfo.IME_ACTION_DONE : action);
        } else {
            // Typing replaces any selection with the key's label.
            text.replace(start, end, key);
        }
    }

    @NonNull
    private LinearLayout buildKeyboard(@NonNull String[][] rows) {
        LinearLayout board = new LinearLayout(context);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(0xFFD1D5DB);
        int gap = dp(3);
        board.setPadding(gap, gap, gap, gap);
        // Clickable so that taps on the gaps between keys are consumed by the board rather than
        // reaching the views behind it.
        board.setClickable(true);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.BLACK);
                // A label longer than one character marks a function key: smaller text and a
                // darker background.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() > 1 ? 15 : 19);
                keyView.setBackground(keyBackground(key.length() > 1));
                keyView.setOnClickListener(v -> onKey(v, key));
                // Width 0 with weight 1 divides the row evenly; the height is fixed at 46dp per
                // key.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(46), 1f);
                lp.setMargins(gap, gap, gap, gap);
                line.addView(keyView, lp);
            }
            board.addView(line, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return board;
    }

    @NonNull
    private StateListDrawable keyBackground(boolean function) {
        StateListDrawable states = new StateListDrawable();
        // The pressed state must be added first, because a StateListDrawable uses the first entry
        // that matches and the empty state set matches everything.
        states.addState(new int[]{android.R.attr.state_pressed}, roundRect(0xFFB0B5BD));
        states.addState(new int[0], roundRect(function ? 0xFFAEB3BE : Color.WHITE));
        return states;
    }

    @NonNull
    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(5));
        return drawable;
    }

    /**
     * The cast truncates the result, e.g. 3dp at density 2.75 is 8.25, which becomes 8px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
