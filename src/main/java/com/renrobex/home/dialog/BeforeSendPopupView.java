/*
 * Bottom popup that asks the user to confirm a send by showing the balance, number type, recipient
 * count and fee. It also shows a summary line with the fee highlighted in red and the count in the
 * main blue. Callers fill the public fields through setData and register a listener. onCreate
 * reads those fields once to fill the layout, so they must be set before the popup is created.
 * Each of the three buttons dismisses the popup and then passes its own view id to the listener.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.renrobex.base.utils.ConfigUtils;
import com.renrobex.home.R;
import com.pelvaren.custom.utils.CompatUtils;

/**
 * 发送前弹窗
 */
@Deprecated
public class BeforeSendPopupView extends BottomPopupView {
    public String balance; // 余额
    public int type; //发送的号码类型，1普通，2虚拟
    /**
     * Number of recipients, shown as "N个" and again in the summary line.
     */
    public int count;
    public String fee; //扣费的费用
    public OnClickedListener listener;

    public BeforeSendPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_send_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_recharge).setOnClickListener(this::onRechargeClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);

        // An empty or null balance shows as "(0元)"; otherwise the string is wrapped as given, so
        // "12.5" becomes "(12.5元)".
        if (TextUtils.isEmpty(balance)) {
            ((TextView) findViewById(R.id.tv_balance)).setText("(0元)");
        } else {
            ((TextView) findViewById(R.id.tv_balance)).setText(String.format("(%s元)", balance));
        }
        ((TextView) findViewById(R.id.tv_notify_type)).setText(type == 1 ? "普通号码" : "虚拟分机号码");
        ((TextView) findViewById(R.id.tv_notify_count)).setText(String.format("%s个", count));
        ((TextView) findViewById(R.id.tv_notify_fee)).setText(String.format("扣费%s元", fee));

        TextView tvTips = findViewById(R.id.tv_tips);
        // Only type 2 shows the configured charge notice, and every other value hides it. The
        // label above treats every value except 1 as virtual.
        if (type == 2) {
            tvTips.setText(ConfigUtils.getSendChargeNotice());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        String feeStr = fee;
        String countStr = String.format("%s", count);
        String text = String.format("实际扣费 %s元，共 %s条 数据，确认发送？", feeStr, countStr);
        SpannableString str = new SpannableString(text);
        // Gray is applied to the whole text first. The spans added later on the fee and count
        // ranges override that color for those characters.
        str.setSpan(new ForegroundColorSpan(CompatUtils.getColor(getContext(), R.color.text_default_545C6A)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        int feeIndex = text.indexOf("扣费 ");
        if (feeIndex >= 0) {
            // The marker "扣费 " is three characters long, so feeIndex + 3 is the first fee
            // character, and the extra 1 takes in the "元" after the fee. For fee "12.5", feeIndex
            // is 2 and the span covers 5..10, which is "12.5元".
            str.setSpan(style, feeIndex + 3, feeIndex + 3 + 1 + feeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(CompatUtils.getColor(getContext(), R.color.red_FF5B55)), feeIndex + 3, feeIndex + 3 + 1 + feeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int countIndex = text.indexOf("，共 ");
        if (countIndex >= 0) {
            // The count uses the same scheme: "，共 " is three characters, so for count 8 the span
            // starts right after it and covers "8条".
            str.setSpan(new StyleSpan(Typeface.BOLD), countIndex + 3, countIndex + 3 + 1 + countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(CompatUtils.getColor(getContext(), R.color.blue_main)), countIndex + 3, countIndex + 3 + 1 + countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) findViewById(R.id.tv_total)).setText(str);
    }

    private void onRechargeClick(View view) {
        // Each handler dismisses first and then forwards the clicked view's id. That id is the
        // only thing that tells the listener which of the three buttons was pressed.
        dismiss();
        if (listener != null) {
            listener.onClick(view.getId());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onClick(view.getId());
        }
    }

    private void onSubmitClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onClick(view.getId());
        }
    }

    /**
     * Only stores the values; the views read them in onCreate.
     */
    public void setData(String balance, int type, int count, String fee) {
        this.balance = balance;
        this.type = type;
        this.count = count;
        this.fee = fee;
    }

    public void setOnClickedListener(OnClickedListener listener) {
        this.listener = listener;
    }

    public interface OnClickedListener {
        void onClick(int id);
    }
}
