/*
 * Center dialog with an optional header title, a character counter and an XEditText, returning
 * text through OnInputConfirmListener. The constructors only store settings. onViewCreated applies
 * them to the views and wires the counter and buttons, and showInput shows the dialog, attaches a
 * custom keyboard for MOBILE_OR_VIRTUAL, and focuses the field after a delay. Confirm reports
 * onFinished(true, text) and clears the listener; any other dismissal reports onFinished(false,
 * null) in onDismiss, which also releases the keyboard manager so a later showing creates a new
 * one.
 */
package com.renrobex.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renrobex.base.AppHelper;
import com.renrobex.base.R;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.keyboard.XbdKeyboardHelper;
import com.pelvaren.custom.keyboard.XbdKeyboardManager;
import com.pelvaren.custom.keyboard.listener.KeyboardListener;
import com.pelvaren.custom.keyboard.type.KeyboardType;
import com.pelvaren.custom.thread.AppExecutors;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.XEditText;
import com.pelvaren.popup.dialog.BaseCenterDialog;

/**
 * 弹窗 输入内容（带标题和计数）
 */
public class InputWithTitleDialog extends BaseCenterDialog {

    public enum InputStyle {
        NUMBER,
        CHAR_NUMBER,
        ALL,
        MOBILE_OR_VIRTUAL,
    }

    public boolean lightMode;
    public final InputStyle style;
    public final int maxLength;
    public final String title;
    public final String defaultContent;
    public final String hint;
    public final String cancelText;
    public final String confirmText;

    public OnInputConfirmListener confirmListener;

    public ShapeLinearLayout ll_content;
    public XEditText editText;
    public TextView tv_num;

    public XbdKeyboardManager keyboardManager;

    public InputWithTitleDialog(Context context, InputStyle style, int maxLength, String title, String hint,
                                String cancelText, String confirmText) {
        // The short form uses the light header and no prefilled text.
        this(context, true, style, maxLength, title, null, hint, cancelText, confirmText);
    }

    @SuppressLint("DefaultLocale")
    public InputWithTitleDialog(Context context, boolean lightMode, InputStyle style, int maxLength, String title,
                                @Nullable String defaultContent, String hint, String cancelText, String confirmText) {
        super(context);
        this.lightMode = lightMode;
        this.style = style;
        this.maxLength = maxLength;
        this.title = title;
        this.defaultContent = defaultContent;
        this.hint = hint;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        ShapeLinearLayout ll_head = rootView.findViewById(R.id.ll_head);
        ll_content = rootView.findViewById(R.id.ll_content);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        editText = rootView.findViewById(R.id.et_content);
        tv_num = rootView.findViewById(R.id.tv_num);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);

        tv_title.setText(title);
        editText.setText(defaultContent);
        editText.setHint(hint);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        // A positive maxLength shows the counter initialised from any default text, for example
        // "3/10"; zero or less hides it and, below, applies no length filter.
        if (maxLength > 0) {
            tv_num.setText(String.format("%d/%d", editText.length(), maxLength));
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }

        // 设置最大输入长度
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        }

        String digit = null;
        // NUMBER, CHAR_NUMBER and MOBILE_OR_VIRTUAL each limit accepted characters to a string
        // resource; ALL leaves digit null and accepts anything.
        if (style == InputStyle.NUMBER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            digit = getContext().getResources().getString(R.string.input_number);
        } else if (style == InputStyle.CHAR_NUMBER) {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            digit = getContext().getResources().getString(R.string.input_send_no);
        } else if (style == InputStyle.MOBILE_OR_VIRTUAL) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            digit = getContext().getResources().getString(R.string.input_gh_phone_digits);
        }
        if (!TextUtils.isEmpty(digit)) {
            DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance(digit);
            // The digits listener also sets its own input type on the field, and unlike
            // InputDialog no raw type is reapplied here.
            editText.setKeyListener(digitsKeyListener);
        }

        float cornerSize = getContext().getResources().getDimension(R.dimen.m_dp_14);
        int colorPrimary = CompatUtils.getColor(getContext(), R.color.colorPrimary);
        // Without a title the header is hidden and the content gets rounded top corners itself;
        // with a title the content's top corners stay square so it joins the header.
        if (TextUtils.isEmpty(title)) {
            ll_head.setVisibility(View.GONE);
            ll_content.getShapeDrawableBuilder()
                    .setTopLeftRadius(cornerSize)
                    .setTopRightRadius(cornerSize)
                    .intoBackground();
        } else {
            ll_head.setVisibility(View.VISIBLE);
            ll_content.getShapeDrawableBuilder()
                    .setTopLeftRadius(0)
                    .setTopRightRadius(0)
                    .intoBackground();
            if (lightMode) {
                ll_head.getShapeDrawableBuilder()
                        .setSolidColor(Color.WHITE)
                        .intoBackground();
                // In light mode the header's bottom padding is removed and the title takes the
                // primary colour on white; otherwise the header is filled with the primary colour
                // and the title is white.
                ll_head.setPadding(ll_head.getPaddingLeft(), ll_head.getPaddingTop(),
                        ll_head.getPaddingRight(), 0);
                tv_title.setTextColor(colorPrimary);
            } else {
                ll_head.getShapeDrawableBuilder()
                        .setSolidColor(colorPrimary)
                        .intoBackground();
                tv_title.setTextColor(Color.WHITE);
            }
        }

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows every edit, so typing a fourth character with maxLength 11
                // shows "4/11".
                if (maxLength > 0) {
                    tv_num.setText(String.format("%d/%d", s.length(), maxLength));
                }
            }
        });

        tvCancel.setOnClickListener(this::onCancelClick);
        tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    public final void setupKeyboard() {
        // Runs only for MOBILE_OR_VIRTUAL, and the null check makes repeat calls during one
        // showing no-ops; onDismiss nulls the manager, so the next showing registers afresh.
        if (style == InputStyle.MOBILE_OR_VIRTUAL && keyboardManager == null) {
            keyboardManager = XbdKeyboardHelper.create(getContext(), this);
            keyboardManager.register(editText, KeyboardType.OTHER);
            keyboardManager.setKeyboardListener(new KeyboardListener() {

                @Override
                public void onKeyboardHide() {
                    // When the keyboard hides, the content is returned to centred layout with no
                    // offset.
                    AppHelper.adjustLayoutForKeyboard(
                            InputWithTitleDialog.this.getCurrentFocus(), false, 0, ll_content,
                            Gravity.CENTER, 0);
                }

                @Override
                public void onKeyboardShow(int keyboardHeight) {
                    // When the keyboard shows, the content is moved by the reported keyboard
                    // height plus a 20dp margin so the field stays visible.
                    AppHelper.adjustLayoutForKeyboard(
                            InputWithTitleDialog.this.getCurrentFocus(), true, keyboardHeight, ll_content,
                            Gravity.CENTER, UiUtils.dp2px(getContext(), 20));
                }
            });
            keyboardManager.attach();
        }
    }

    public void showInput(OnInputConfirmListener listener) {
        if (!isShowing()) {
            // The dialog is shown before the keyboard manager registers on editText and before
            // focus is requested.
            show();
        }
        setupKeyboard();
        // Focus, and the system keyboard request, are deferred by 200 ms.
        AppExecutors.getInstance().executeDelayed(this::focusEditText, 200);
        confirmListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A listener still present here means confirm did not complete, so this is reported as a
        // cancel.
        if (confirmListener != null) {
            confirmListener.onFinished(false, null);
        }
        if (keyboardManager != null) {
            keyboardManager.release();
            keyboardManager = null;
        }
    }

    private void focusEditText() {
        // 弹窗显示后让输入框获取焦点
        AppHelper.toggleContextKeyboard(getContext(), editText, true, false);
    }

    @Override
    public @NonNull View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_input_with_title, null);
    }

    private void onCancelClick(View v) {
        CommonHelper.toggleKeyboard(editText, false);
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (confirmListener != null) {
            // Validation and the result both receive the text read through
            // AppHelper.getTrimmedText rather than the raw field contents.
            String string = AppHelper.getTrimmedText(editText);
            // A false result keeps the dialog open and the listener set.
            if (!confirmListener.validate(string)) {
                return;
            }
            confirmListener.onFinished(true, string);
        }
        // Cleared before dismiss so onDismiss does not report a second, failed result.
        confirmListener = null;
        CommonHelper.toggleKeyboard(editText, false);
        dismiss();
    }

    public interface OnInputConfirmListener {

        /**
         * False keeps the dialog open; by default every input is accepted.
         */
        default boolean validate(String content) {
            return true;
        }

        void onFinished(boolean ok, String content);
    }
}
