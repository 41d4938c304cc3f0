package com.pelvaren.custom.widget.edittext;

/**
 * Listener of a {@link CompleteXEditText}.
 */
public interface OnEditListener {

    /**
     * An edit ended: with confirmed true when the user confirmed the text (enter or the editor
     * action) or it was set with setTextListenable, false when the field lost focus.
     */
    void onTextEdited(String text, boolean confirmed);

    /**
     * The user changed the text.
     */
    default void onEditEvent() {
    }
}
