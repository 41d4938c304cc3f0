/*
 * Bottom dialog that shows a SendInfoEntity's balance and its number counts by type, and asks the
 * user to confirm sending. The constructor makes it non-cancelable by back press or outside touch,
 * so it closes only through its buttons. onViewCreated fills the views from the entity through a
 * ViewBinder and routes all three buttons to onButtonClick. That handler dismisses the dialog and
 * notifies the listener according to the button pressed and the dismissOnSubmit flag.
 */
package com.renrobex.home.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.request.entity.send.SendInfoEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.popup.dialog.BaseBottomDialog;

/**
 * 收费信息
 */
public class ChargeCountDialog extends BaseBottomDialog {
    public final SendInfoEntity entity;
    /**
     * When false, submit leaves the dialog open after calling onSubmit, so it stays visible until
     * it is dismissed elsewhere.
     */
    public final boolean dismissOnSubmit;
    public ViewBinder binder;
    public ChargeCountDialog.OnClickListener listener;

    public ChargeCountDialog(Context context, SendInfoEntity entity) {
        // Defaults to keeping the dialog open on submit.
        this(context, entity, false);
    }

    public ChargeCountDialog(Context context, SendInfoEntity entity, boolean dismissOnSubmit) {
        super(context);
        this.entity = entity;
        this.dismissOnSubmit = dismissOnSubmit;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_charge_count, null);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binder = new ViewBinder(view);
        if (entity != null) {
            // The balance goes through AppHelper.formatDecimal and is wrapped as "(…元)". A null
            // entity leaves every field as the layout defines it, but the buttons are still wired
            // below.
            binder.setText(R.id.tv_balance, String.format("(%s元)", AppHelper.formatDecimal(entity.getAmount())));

            if (entity.getSendInfo() != null) {
                SendInfoEntity.InfoDto info = entity.getSendInfo();
                // Each per-type row is made visible only when its count is above zero. A zero
                // count leaves both the row's visibility and its text as inflated.
                if (info.getNormalNum() > 0) {
                    binder.setVisibility(R.id.ll_total_normal, View.VISIBLE);
                    binder.setText(R.id.tv_total_normal, String.format("%d个", info.getNormalNum()));
                }
                if (info.getVirtualNum() > 0) {
                    binder.setVisibility(R.id.ll_total_virtual, View.VISIBLE);
                    binder.setText(R.id.tv_total_virtual, String.format("%d个", info.getVirtualNum()));
                }
                if (info.getPrivateNum() > 0) {
                    binder.setVisibility(R.id.ll_total_privacy, View.VISIBLE);
                    binder.setText(R.id.tv_total_privacy, String.format("%d个", info.getPrivateNum()));
                }
                int colorPrimary = CompatUtils.getColor(getContext(), R.color.colorPrimary);
                CompatUtils.getColor(getContext(), R.color.red_FF5B55);
                // The summary line is built only for a positive total. For a total of 25 the
                // builder already holds "共 " (length 2), so start1 is 2 and end1 is 5. The primary
                // color and bold then cover exactly "25条".
                if (info.getTotalNum() > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("共 ");
                    String text1 = String.format("%s条", String.valueOf(info.getTotalNum()));
                    int start1 = builder.length();
                    builder.append(text1);
                    int end1 = builder.length();
                    builder.setSpan(
                            new ForegroundColorSpan(colorPrimary),
                            start1, end1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(" 数据，确认发送？");
                    binder.setText(R.id.tv_total_all, builder);
                }
            }
        }

        // The three ids are registered with the binder and share one click handler, which branches
        // on the view id.
        binder.addOnClickListener(R.id.tv_charge);
        binder.addOnClickListener(R.id.tv_cancel);
        binder.addOnClickListener(R.id.tv_submit);
        binder.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        if (R.id.tv_charge == view.getId()) {
            // Charge dismisses before calling onCharge. Submit instead calls onSubmit first and
            // dismisses only if dismissOnSubmit is set.
            dismiss();
            if (listener != null) {
                listener.onCharge();
            }
        } else if (R.id.tv_submit == view.getId()) {
            if (listener != null) {
                listener.onSubmit();
            }
            if (dismissOnSubmit) {
                dismiss();
            }
        } else if (R.id.tv_cancel == view.getId()) {
            // Cancel closes without notifying the listener, since the listener interface has no
            // cancel callback.
            dismiss();
        }
    }

    /**
     * The handler reads this field on each click, so it can be set any time before a button is
     * pressed.
     */
    public void setListener(ChargeCountDialog.OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onCharge();

        void onSubmit();
    }
}
