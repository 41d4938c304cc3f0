/*
 * Bottom dialog offering two image sources plus cancel. Each source choice dismisses the dialog
 * and, when a listener is set, reports the matching Enums.ImageSource value. setOnSelectListener
 * opens the dialog if it is hidden and then records the listener that the click handlers read.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.constant.Enums;
import com.renrobex.home.R;
import com.pelvaren.popup.dialog.BaseBottomDialog;

// 发送前选择输入来源对话框
public class PreSendInputDialog extends BaseBottomDialog {
    /**
     * Read at click time, so it may be replaced while the dialog is open; null means a choice only
     * dismisses.
     */
    public OnSelectListener listener;

    public PreSendInputDialog(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_pre_send_input, null);
    }

    /**
     * Cancel only dismisses and never calls the listener, so callers get no callback for it.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onVirtualCallClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onImageSourceSelected(Enums.ImageSource.VIRTUAL_CALL);
        }
    }

    private void onPrivacySmsClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onImageSourceSelected(Enums.ImageSource.PRIVACY_SMS);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        view.<TextView>findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        view.<ImageView>findViewById(R.id.iv_virtual_call).setOnClickListener(this::onVirtualCallClick);
        view.<ImageView>findViewById(R.id.iv_privacy_sms).setOnClickListener(this::onPrivacySmsClick);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        if (!isShowing()) {
            show();
        }
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onImageSourceSelected(Enums.ImageSource source);
    }
}
