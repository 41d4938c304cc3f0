package com.pelvaren.custom.helper;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Lets a callback veto what is typed or pasted into an EditText.
 */
public final class EditTextInputFilter {

    private EditTextInputFilter() {
    }

    /**
     * Adds a filter to editText, kept at index among its filters (clamped to their count) so the
     * filters before it (e.g. a length limit) run first. An input the predicate refuses is dropped.
     */
    public static void apply(@NonNull EditText editText, int index, @NonNull InputPredicate predicate) {
        InputFilter filter = (source, start, end, dest, dstart, dend) ->
                predicate.accept(editText, source, start, end) ? null : "";
        InputFilter[] old = editText.getFilters();
        int at = Math.max(0, Math.min(index, old.length));
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, at);
        filters[at] = filter;
        System.arraycopy(old, at, filters, at + 1, old.length - at);
        editText.setFilters(filters);
    }

    /**
     * Whether source[start, end) may go into editText; an empty source is a deletion.
     */
    public interface InputPredicate {
        boolean accept(EditText editText, CharSequence source, int start, int end);
    }
}
