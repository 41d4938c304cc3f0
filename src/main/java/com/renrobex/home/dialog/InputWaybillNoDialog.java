/*
 * Centered dialog with one text field for a waybill number, which hands the raw text to a listener
 * that validates it first. setListener shows the dialog and stores the listener. Confirm closes
 * the dialog only when validation passes or no listener is set, and both buttons hide the keyboard
 * before dismissing.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.home.R;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.popup.dialog.BaseCenterDialog;

/**
 * 输入运单号
 */
public class InputWaybillNoDialog extends BaseCenterDialog {
    public InputWaybillNoDialog.OnInputConfirmListener listener;

    public InputWaybillNoDialog(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_input_waybill_no, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        EditText etContent = view.findViewById(R.id.et_content);
        view.<TextView>findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(etContent, v));
        view.<TextView>findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(etContent, v));
    }

    private void onCancelClick(EditText etContent, View v) {
        CommonHelper.toggleKeyboard(etContent, false);
        dismiss();
    }

    private void onConfirmClick(EditText etContent, View v) {
        if (listener != null) {
            String content = etContent.getText().toString();
            // A failed validation returns early and leaves the dialog open with the keyboard as it
            // is. The text reaches both callbacks untrimmed.
            if (!listener.validate(content)) {
                return;
            }
            listener.onConfirm(content);
        }
        CommonHelper.toggleKeyboard(etContent, false);
        dismiss();
    }

    /**
     * Calling this is what shows the dialog. A second call while the dialog is showing only
     * replaces the listener.
     */
    public void setListener(InputWaybillNoDialog.OnInputConfirmListener listener) {
        if (!isShowing()) {
            show();
        }
        this.listener = listener;
    }

    public interface OnInputConfirmListener {
        boolean validate(String content);

        void onConfirm(String content);
    }
}
