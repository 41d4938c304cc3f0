package com.pelvaren.custom.widget.edittext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.custom.widget.XEditText;

/**
 * {@link XEditText} of the search bars and input fields. Its {@link OnEditListener} hears every
 * change the user makes, and the end of each edit: confirmed by enter or the editor action (or a
 * text set with {@link #setTextListenable}), or left when the field loses focus.
 */
public class CompleteXEditText extends XEditText {

    private OnEditListener onEditListener;
    private OnClearListener onClearListener;
    private PasteFilter pasteFilter;
    private boolean silent;
    private int lastLength;

    public CompleteXEditText(@NonNull Context context) {
        super(context);
        init();
    }

    public CompleteXEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompleteXEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (silent) {
                    return;
                }
                if (onEditListener != null) {
                    onEditListener.onEditEvent();
                }
                if (s.length() == 0 && lastLength > 0 && onClearListener != null) {
                    onClearListener.onClear();
                }
            }
        });
    }

    public void setOnEditListener(@Nullable OnEditListener listener) {
        this.onEditListener = listener;
    }

    /**
     * Told when the user empties the field.
     */
    public void setOnClearListener(@Nullable OnClearListener listener) {
        this.onClearListener = listener;
    }

    /**
     * Text pasted into the field goes through filter first, and what it returns is pasted.
     */
    public void setPasteFilter(@Nullable PasteFilter filter) {
        this.pasteFilter = filter;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (pasteFilter != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence pasted = clip.getItemAt(0).coerceToText(getContext());
                String filtered = pasteFilter.filter(pasted == null ? "" : pasted.toString());
                Editable text = getText();
                if (text != null && filtered != null) {
                    int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
                    int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
                    text.replace(start, end, filtered);
                }
            }
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Sets text as if the user had typed and confirmed it: the listener hears it as a confirmed
     * edit. The cursor goes to the end.
     */
    public void setTextListenable(@Nullable String text) {
        silent = true;
        try {
            setText(text);
            if (text != null) {
                setSelection(length());
            }
        } finally {
            silent = false;
        }
        notifyEdited(true);
    }

    @Override
    public void onEditorAction(int actionCode) {
        notifyEdited(true);
        super.onEditorAction(actionCode);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) {
            notifyEdited(false);
        }
    }

    private void notifyEdited(boolean confirmed) {
        if (onEditListener != null) {
            Editable text = getText();
            onEditListener.onTextEdited(text == null ? "" : text.toString(), confirmed);
        }
    }

    public interface OnClearListener {
        void onClear();
    }

    public interface PasteFilter {
        /**
         * The text to paste in place of text.
         */
        String filter(String text);
    }
}
