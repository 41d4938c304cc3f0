/*
 * Center dialog with one text field that returns the entered text through an
 * OnInputConfirmListener. setConfirmListener shows the dialog and stores the listener. Confirm
 * runs validate and then onFinished(true, text), and clears the listener before dismissing. Any
 * other dismissal reaches onDismiss while the listener is still set and reports onFinished(false,
 * null), so each showing reports at most once.
 */
package com.renrobex.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.R;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.popup.dialog.BaseCenterDialog;

/**
 * 弹窗 输入内容
 */
public class InputDialog extends BaseCenterDialog {

    public enum InputStyle {
        SHELF_NO,
        OTHER
    }

    public final InputStyle style;
    public final int maxLength;
    public final String hint;
    public final String cancelText;
    public final String confirmText;
    public OnInputConfirmListener confirmListener;
    public EditText etContent;

    public InputDialog(Context context, InputStyle style, int maxLength, String hint, String cancelText, String confirmText) {
        super(context);
        this.style = style;
        this.maxLength = maxLength;
        this.hint = hint;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        etContent = rootView.findViewById(R.id.et_content);

        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);

        etContent.setHint(hint);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        // 设置最大输入长度
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // setFilters replaces all existing filters, and the limit is applied whatever maxLength
        // is, so 0 accepts no characters.
        etContent.setFilters(filters);

        String digit = null;
        if (style == InputStyle.SHELF_NO) {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            // Only SHELF_NO restricts input, to the characters in this string resource; OTHER
            // leaves digit null and skips the key listener.
            digit = getContext().getResources().getString(R.string.input_shelf_no_digits_without_midline_no_vq);
        }
        if (!TextUtils.isEmpty(digit)) {
            DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance(digit);
            etContent.setKeyListener(digitsKeyListener);
            // setKeyListener also replaces the input type with the listener's own, so the raw type
            // is reapplied afterwards to keep the caps-characters keyboard.
            etContent.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }

        tvCancel.setOnClickListener(this::onCancelClick);
        tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (confirmListener != null) {
            confirmListener.onFinished(false, null);
        }
    }

    public void setConfirmListener(OnInputConfirmListener listener) {
        // The dialog is shown before the listener is stored.
        if (!isShowing()) {
            show();
        }
        confirmListener = listener;
    }

    @Override
    public @NonNull View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_input, null);
    }

    private void onCancelClick(View v) {
        CommonHelper.toggleKeyboard(etContent, false);
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            String string = etContent.getText().toString();
            // A false result returns early with the listener still set, so the dialog stays open
            // and can be confirmed again.
            if (!confirmListener.validate(string)) {
                return;
            }
            confirmListener.onFinished(true, string);
        }
        // Clearing the listener before dismiss stops onDismiss from also reporting a cancel after
        // the success call.
        confirmListener = null;
        CommonHelper.toggleKeyboard(etContent, false);
        dismiss();
    }

    public interface OnInputConfirmListener {

        /**
         * False keeps the dialog open; by default every input is accepted.
         */
        default boolean validate(String content) {
            return true;
        }

        void onFinished(boolean success, String content);
    }
}
