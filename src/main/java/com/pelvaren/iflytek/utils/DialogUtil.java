package com.pelvaren.iflytek.utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.pelvaren.iflytek.voice.VoiceDialog;

/**
 * Builds the dialogs of the speech module.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * A listening dialog of the given size in pixels (or a WindowManager.LayoutParams size
     * constant such as WRAP_CONTENT).
     */
    public static VoiceDialog createVoiceDialog(Context context, int width, int height) {
        VoiceDialog dialog = new VoiceDialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
        return dialog;
    }
}
