package com.pelvaren.popup.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that tells any number of listeners when it is cancelled (back key, a touch outside,
 * or {@link #cancel()}). A cancel listener set the usual way is told as well.
 */
public class ListenableDialog extends Dialog {

    private final List<DialogCancelListener> cancelListeners = new ArrayList<>();
    @Nullable
    private OnCancelListener onCancelListener;

    public ListenableDialog(@NonNull Context context) {
        super(context);
        super.setOnCancelListener(dialog -> notifyCancel());
    }

    public ListenableDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        super.setOnCancelListener(dialog -> notifyCancel());
    }

    public void addDialogListener(@NonNull DialogCancelListener listener) {
        if (!cancelListeners.contains(listener)) {
            cancelListeners.add(listener);
        }
    }

    public void removeDialogListener(@NonNull DialogCancelListener listener) {
        cancelListeners.remove(listener);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    private void notifyCancel() {
        if (onCancelListener != null) {
            onCancelListener.onCancel(this);
        }
        for (DialogCancelListener listener : new ArrayList<>(cancelListeners)) {
            listener.onDialogCancel(this);
        }
    }

    /**
     * Told when a {@link ListenableDialog} is cancelled.
     */
    public interface DialogCancelListener {
        void onDialogCancel(@NonNull ListenableDialog dialog);
    }
}
