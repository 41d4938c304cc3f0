package com.pelvaren.iflytek.voice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvaren.library.R;

/**
 * Dialog shown while speech is being listened to, with a cancel and a confirm button.
 */
public class VoiceDialog extends Dialog {

    /**
     * Receives the taps on the dialog's buttons.
     */
    public interface ViewCallback {
        void onConfirm();

        void onCancel();
    }

    private ViewCallback viewCallback;

    public VoiceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        View cancel = findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                if (viewCallback != null) viewCallback.onCancel();
            });
        }
        View confirm = findViewById(R.id.confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (viewCallback != null) viewCallback.onConfirm();
            });
        }
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }
}
