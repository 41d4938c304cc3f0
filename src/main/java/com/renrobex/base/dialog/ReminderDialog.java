/*
 * Shows a centered reminder that cannot be cancelled, with an optional colored header, a message
 * and one or two buttons, and reports which button was tapped. The constructors store the texts,
 * the style and the window flag. onViewCreated reads these together with confirmColor and
 * titleColor to style the views, so those two colors only take effect if they are set before it
 * runs. A tap on either button calls OnReminderClickListener with true for confirm or false for
 * cancel, then dismisses the dialog.
 */
package com.renrobex.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renrobex.base.R;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

public class ReminderDialog extends BaseCenterDialog {

    /**
     * Styles 0 and 2 fill the header with the confirm color and give it a white title. Styles 1
     * and 3 give a white header whose title takes the confirm color. Styles 2 and 3 also align the
     * message to the start. Any other value leaves the header background as the layout defines it.
     */
    public final int style;
    public final String title;
    public final String content;
    public final Spannable spannableContent;
    public final String cancelText;
    public final String confirmText;
    public final boolean downLevel;
    /**
     * Zero means colorPrimary is used for the confirm button. A non-zero value also switches the
     * cancel text to the default text color.
     */
    public int confirmColor = 0;
    /**
     * Used only when non-zero; otherwise the style picks the title color.
     */
    public int titleColor = 0;

    /**
     * May be null; a button tap then only dismisses the dialog.
     */
    public OnReminderClickListener clickListener;

    public ReminderDialog(Context context, int style, String title, String content, String cancelText, String confirmText) {
        // Plain-text message with downLevel false, so the window type is left unchanged.
        this(context, style, title, content, cancelText, confirmText, false);
    }

    public ReminderDialog(Context context, int style, String title, String content, String cancelText, String confirmText, boolean downLevel) {
        super(context);
        this.style = style;
        this.title = title;
        this.content = content;
        this.spannableContent = null;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.downLevel = downLevel;
        // Back presses and outside taps are both disabled, so the buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public ReminderDialog(Context context, int style, String title,
                          Spannable spannableContent,
                          String cancelText, String confirmText, boolean downLevel) {
        super(context);
        this.style = style;
        this.title = title;
        // content is null here, so onViewCreated falls back to spannableContent.
        this.content = null;
        this.spannableContent = spannableContent;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.downLevel = downLevel;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_reminder, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ShapeLinearLayout llHead = contentView.findViewById(R.id.ll_head);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        ShapeTextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        ShapeTextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this::onCancelClick);
        tvConfirm.setOnClickListener(this::onConfirmClick);
        tvTitle.setText(title);
        // An empty content selects the spannable. With the plain-text constructors the spannable
        // is null, so an empty string leaves the message blank.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setText(spannableContent);
        }
        if (style == 2 || style == 3) {
            tvContent.setGravity(Gravity.START);
        }
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        float radius = getContext().getResources().getDimension(R.dimen.m_dp_8);
        int confirmBg;
        // confirmBg colors the confirm button and, depending on the style, either the header fill
        // or the title text.
        if (confirmColor != 0) {
            confirmBg = confirmColor;
            tvCancel.setTextColor(CompatUtils.getColor(getContext(), R.color.text_default_545C6A));
        } else {
            confirmBg = CompatUtils.getColor(getContext(), R.color.colorPrimary);
        }
        ShapeLinearLayout llContent = contentView.findViewById(R.id.ll_content);
        // Without a title the header is hidden and the content panel takes the rounded top
        // corners. With a title the header holds them and the content's top corners are squared.
        if (TextUtils.isEmpty(title)) {
            llHead.setVisibility(View.GONE);
            llContent.getShapeDrawableBuilder().setTopLeftRadius(radius)
                    .setTopRightRadius(radius)
                    .intoBackground();
        } else {
            llHead.setVisibility(View.VISIBLE);
            llContent.getShapeDrawableBuilder().setTopLeftRadius(0).setTopRightRadius(0).intoBackground();
            switch (style) {
                case 0:
                    llHead.getShapeDrawableBuilder().setSolidColor(confirmBg).intoBackground();
                    tvTitle.setTextColor(titleColor != 0 ? titleColor : Color.WHITE);
                    break;
                case 2:
                    llHead.getShapeDrawableBuilder().setSolidColor(confirmBg).intoBackground();
                    tvTitle.setTextColor(titleColor != 0 ? titleColor : Color.WHITE);
                    break;
                case 1:
                case 3:
                    llHead.getShapeDrawableBuilder().setSolidColor(Color.WHITE).intoBackground();
                    // Bottom padding is dropped on the white header, so the title sits directly
                    // above the message.
                    llHead.setPadding(llHead.getPaddingLeft(), llHead.getPaddingTop(), llHead.getPaddingRight(), 0);
                    tvTitle.setTextColor(titleColor != 0 ? titleColor : confirmBg);
                    break;
                default:
                    break;
            }
        }

        // A single remaining button gets both rounded bottom corners. The cancel check runs first,
        // so when both texts are empty the cancel button is hidden and the confirm button keeps
        // its layout visibility and gets the full rounding.
        if (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(confirmText)) {
            if (TextUtils.isEmpty(cancelText)) {
                tvCancel.setVisibility(View.GONE);
                tvConfirm.getShapeDrawableBuilder()
                        .setBottomLeftRadius(radius)
                        .setBottomRightRadius(radius)
                        .setSolidColor(confirmBg)
                        .intoBackground();
            } else {
                tvConfirm.setVisibility(View.GONE);
                tvCancel.getShapeDrawableBuilder()
                        .setBottomLeftRadius(radius)
                        .setBottomRightRadius(radius)
                        .intoBackground();
            }
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            // With both buttons shown side by side, cancel takes the bottom-left corner and
            // confirm takes the bottom-right.
            tvCancel.getShapeDrawableBuilder()
                    .setBottomLeftRadius(radius)
                    .setBottomRightRadius(0)
                    .intoBackground();
            tvConfirm.getShapeDrawableBuilder()
                    .setBottomLeftRadius(0)
                    .setBottomRightRadius(radius)
                    .setSolidColor(confirmBg)
                    .intoBackground();
        }

        // Once measured, give the content at least the minimum height
        UiUtils.post(tvContent, () -> {
            // The height that is set excludes the margins, so a short message ends up at expectDim
            // plus its margins. Example: expectDim 120px, measured 80px and margins of 10px each
            // give 100 < 120, so the height becomes 120px and the block spans 140px. A measured
            // height of 110px gives 130 and nothing changes.
            int expectDim = (int) (getContext().getResources().getDimension(R.dimen.m_dp_60));
            int measuredHeight = tvContent.getMeasuredHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
            int h = measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin;
            if (h < expectDim) {
                layoutParams.height = expectDim;
                tvContent.setLayoutParams(layoutParams);
            }
        });

        // downLevel switches the window to the application panel type; the step is skipped when
        // there is no window.
        if (downLevel && getWindow() != null) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
    }

    public void setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
    }

    public void setOnReminderClickListener(OnReminderClickListener onReminderClickListener) {
        this.clickListener = onReminderClickListener;
    }

    private void onCancelClick(View view) {
        if (clickListener != null) {
            // The listener runs before dismiss(), so the dialog is still showing while it
            // executes.
            clickListener.onClick(false);
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(true);
        }
        dismiss();
    }

    public interface OnReminderClickListener {
        void onClick(boolean isConfirm);
    }

}
