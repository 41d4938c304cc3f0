/*
 * Edit text that can pass pasted text through a PasteFilter before it lands in the field. A menu
 * paste goes from onTextContextMenuItem to pasteFromClipboard and then filterAndSetText. Keyboard
 * input goes through the wrapped InputConnection, whose commitText predicts the resulting text and
 * hands it to onTextPasted. That method posts a filtered replacement when the length changes by
 * anything other than one. Without a filter, filterAndSetText does nothing and the menu paste
 * keeps its default handling.
 */
package com.renrobex.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.pelvaren.custom.helper.CommonHelper;

/**
 * 粘贴文本输入框
 */
public class PasteEditText extends AppCompatEditText {
    public interface PasteFilter {
        String filter(String data);
    }

    /**
     * Wraps the keyboard's connection so each commit first reports the predicted full text, then
     * passes the commit on unchanged.
     */
    public class CustomInputConnection extends InputConnectionWrapper {
        public static final int SURROUNDING_LENGTH = 100; // 要获得的选中内容前后文本长度

        public CustomInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean finishComposingText() {
            return super.finishComposingText();
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Predicts the field's text after this commit by replacing the composing text, or the
            // selection when nothing is being composed, with the new text. For example, "abc" with
            // the cursor at the end and "d" committed gives "abcd".
            Editable mEditable = PasteEditText.this.getText();
            String mCurrentText = mEditable == null ? "" : mEditable.toString();
            int mStart = mEditable == null ? -1 : BaseInputConnection.getComposingSpanStart(mEditable);
            int mEnd = mEditable == null ? -1 : BaseInputConnection.getComposingSpanEnd(mEditable);
            if (mStart < 0 || mEnd < 0) {
                mStart = PasteEditText.this.getSelectionStart();
                mEnd = PasteEditText.this.getSelectionEnd();
            }
            // Orders and clamps the two ends, so a backwards selection 5..2 becomes 2..5 and
            // negative positions become 0.
            int mFrom = Math.max(0, Math.min(mStart, mEnd));
            int mTo = Math.max(mFrom, Math.min(mCurrentText.length(), Math.max(mStart, mEnd)));
            mFrom = Math.min(mFrom, mTo);
            StringBuilder mStringBuilder = new StringBuilder();
            mStringBuilder.append(mCurrentText, 0, mFrom); // 光标之前的文本
            mStringBuilder.append(text); // 要输入的字符
            mStringBuilder.append(mCurrentText, mTo, mCurrentText.length()); // 光标之后的文本
            String fullText = mStringBuilder.toString();
            // Runs before the commit is applied, so onTextPasted still reads the old text from
            // getText and can compare lengths.
            onTextPasted(fullText);
            return super.commitText(text, newCursorPosition);
        }
    }

    public PasteFilter pasteFilter;

    public PasteEditText(@NonNull Context context) {
        this(context, null);
        initViews(context);
    }

    public PasteEditText(@NonNull Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform edit text styling when the view is inflated
        // from XML.
        super(context, attrs, android.R.attr.editTextStyle);
        initViews(context);
    }

    public PasteEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {

    }

    private void applyPaste(String data) {
        filterAndSetText(data);
    }

    /**
     * data is the predicted full text; "abc" becoming "abcd" differs by one and is ignored, while
     * pasting "hello" into "abc" gives "abchello", eight against three, and triggers the
     * replacement. The replacement is posted so it runs after the pending commit has been applied
     * and overwrites its result.
     */
    public void onTextPasted(String data) {
        Editable oldText = getText();
        String oldData = "";
        if (oldText != null)
            oldData = oldText.toString();
        // A length change of exactly one is treated as normal typing, not a paste
        if (!TextUtils.isEmpty(data) && Math.abs(data.length() - oldData.length()) != 1)
            postDelayed(() -> applyPaste(data), 0);
    }

    /**
     * A null or empty clipboard text leaves the field as it is.
     */
    public final void pasteFromClipboard() {
        String data = CommonHelper.getClipboardText(getContext());
        if (!TextUtils.isEmpty(data))
            filterAndSetText(data);
    }

    /**
     * Replaces the whole field with the filtered text and puts the cursor at its end; with no
     * filter set it does nothing.
     */
    public final void filterAndSetText(String data) {
        if (pasteFilter != null) {
            String filteredData = pasteFilter.filter(data);
            setText(filteredData);
            setSelection(filteredData.length());
        }
    }

    @Override
    public InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
        // Every connection the keyboard gets is wrapped, so each commit passes through
        // CustomInputConnection.commitText.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new CustomInputConnection(connection, true);
    }

    @Override
    public boolean onTextContextMenuItem(int menuItemId) {
        // When a paste filter is set, the menu paste is handled here instead of by the default, so
        // clipboard text only reaches the field through filterAndSetText.
        if (menuItemId == android.R.id.paste && pasteFilter != null) {
            pasteFromClipboard();
            return true;
        } else {
            return super.onTextContextMenuItem(menuItemId);
        }
    }

    public void setPasteFilter(PasteFilter filter) {
        pasteFilter = filter;
    }
}
