/*
 * Formats usage-billing text. One method styles a bill-detail row from its bizType, setting an
 * icon, a title, a title color and a signed amount. The other builds a totals line whose charge
 * and refund figures are colored by locating them in the finished string. Both only write to the
 * views passed in, and each returns early on any null argument. Amounts come from AppHelper
 * helpers: the detail row uses formatDecimalMinScale with a scale of 2, and the totals use
 * formatDecimal.
 */
package com.renrobex.mine.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrobex.base.AppHelper;
import com.renrobex.base.request.entity.usage.UsageBillDetailEntity;
import com.renrobex.base.request.entity.usage.UsageBillListEntity;
import com.renrobex.mine.R;
import com.pelvaren.custom.utils.CompatUtils;

public class UsageUtils {
    /**
     * 用量明细详情（话单）文本样式
     *
     * @param iconView              图标
     * @param titleView             标题
     * @param priceView             金额
     * @param usageBillDetailEntity 话单对象
     */
    public static void applyUsageBillDetail(ImageView iconView, TextView titleView, TextView priceView, UsageBillDetailEntity usageBillDetailEntity) {
        // Returns before any view changes, so a null view or entity leaves the row as it was.
        if (iconView == null || titleView == null || priceView == null || usageBillDetailEntity == null) return;
        // The amount is formatted once, before the switch, and shared by every branch; only the
        // sign differs per case.
        String value;
        // 拼接  话单详情类型枚举（4：普通群呼收费 5：普通群呼返还 6：虚拟号群呼充值消费 7：虚拟号群呼返回
        // 10：普通文字短信  11：普通短信返回  12：虚拟号文字短信消费  13：虚拟号文字短信返回  14：虚拟号隐私短信消费  15：虚拟号隐私短信返回  20：拍照取餐消费

        value = AppHelper.formatDecimalMinScale(usageBillDetailEntity.getChangeAmount(), 2);
        // Each case sets icon, title, title color and sign together. Codes 4, 6, 10, 12, 14 and 20
        // use text_default_545C6A and a "- " prefix. Codes 5, 7, 11, 13 and 15 use
        // icon_refund_red, red_EE2432 and a "+ " prefix. A bizType matching no case sets nothing,
        // so the views keep their previous icon, title and amount.
        switch (usageBillDetailEntity.getBizType()) {
            case 4:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_call_green));
                titleView.setText("\u666e\u901a\u53f7\u7801\u7fa4\u547c\u6263\u8d39");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.text_default_545C6A));
                priceView.setText(String.format("- %s", value));
                break;
            case 5:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_refund_red));
                titleView.setText("\u666e\u901a\u53f7\u7801\u7fa4\u547c\u8fd4\u8fd8");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.red_EE2432));
                priceView.setText(String.format("+ %s", value));
                break;
            // Codes 6 and 7 reuse the icons and colors of 4 and 5 and differ only in title.
            case 6:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_call_green));
                titleView.setText("\u865a\u62df\u53f7\u7fa4\u547c\u6263\u8d39");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.text_default_545C6A));
                priceView.setText(String.format("- %s", value));
                break;
            case 7:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_refund_red));
                titleView.setText("\u865a\u62df\u53f7\u7fa4\u547c\u8fd4\u8fd8");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.red_EE2432));
                priceView.setText(String.format("+ %s", value));
                break;
            // From 10 to 15, even codes switch the charge icon to icon_sms_green, while odd codes
            // keep the refund icon and red title.
            case 10:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_sms_green));
                titleView.setText("\u666e\u901a\u53f7\u7801\u77ed\u4fe1\u6263\u8d39");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.text_default_545C6A));
                priceView.setText(String.format("- %s", value));
                break;
            case 11:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_refund_red));
                titleView.setText("\u666e\u901a\u53f7\u7801\u77ed\u4fe1\u8fd4\u8fd8");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.red_EE2432));
                priceView.setText(String.format("+ %s", value));
                break;
            case 12:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_sms_green));
                titleView.setText("\u865a\u62df\u53f7\u7801\u77ed\u4fe1\u6263\u8d39");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.text_default_545C6A));
                priceView.setText(String.format("- %s", value));
                break;
            case 13:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_refund_red));
                titleView.setText("\u865a\u62df\u53f7\u7801\u77ed\u4fe1\u8fd4\u8fd8");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.red_EE2432));
                priceView.setText(String.format("+ %s", value));
                break;
            case 14:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_sms_green));
                titleView.setText("\u9690\u79c1\u53f7\u7801\u77ed\u4fe1\u6263\u8d39");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.text_default_545C6A));
                priceView.setText(String.format("- %s", value));
                break;
            case 15:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_refund_red));
                titleView.setText("\u9690\u79c1\u53f7\u7801\u77ed\u4fe1\u8fd4\u8fd8");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.red_EE2432));
                priceView.setText(String.format("+ %s", value));
                break;
            // Code 20 is the only case with icon_meal_orange; it is drawn like a charge, with the
            // minus sign.
            case 20:
                iconView.setBackground(CompatUtils.getDrawable(iconView.getContext(), R.drawable.icon_meal_orange));
                titleView.setText("\u62cd\u7167\u53d6\u9910\u6263\u8d39");
                titleView.setTextColor(CompatUtils.getColor(titleView.getContext(), R.color.text_default_545C6A));
                priceView.setText(String.format("- %s", value));
                break;
        }
    }

    /**
     * 用量合计文本样式
     *
     * @param totalData     用量对象
     * @param contentView   用量文本
     */
    public static void applyUsageTotal(TextView contentView, UsageBillListEntity.UsageTotalData totalData) {
        // A null view or totals object returns without changing the view.
        if (contentView == null || totalData == null) return;
        String decimalChargePrice = AppHelper.formatDecimal(totalData.getTotalCharge());
        String decimalRefundPrice = AppHelper.formatDecimal(totalData.getTotalRefund());
        // The template puts " -" right before the charge figure and " +" right before the refund
        // figure; the span lengths below rely on this layout.
        String totalHint = String.format("\u5171\u8ba1\uff1a\u6263\u8d39 -%s \u5143 \u6263\u8d39\u8fd4\u8fd8 +%s \u5143", decimalChargePrice, decimalRefundPrice);
        SpannableString spannable = new SpannableString(totalHint);
        // indexOf finds the first " -", the space before the minus sign. The span covers that
        // space, the minus and the figure, hence + 2. For example, with a charge of "12.50" (5
        // chars) found at index k, the span runs from k to k + 7.
        int chargeStartIndex = totalHint.indexOf(" -");
        // The check skips the span when indexOf returns -1, keeping setSpan from getting a
        // negative start.
        if (chargeStartIndex >= 0) {
            // 扣费 - XX.XX
            spannable.setSpan(new ForegroundColorSpan(CompatUtils.getColor(contentView.getContext(), R.color.blue_5879F2)),
                    chargeStartIndex, chargeStartIndex + decimalChargePrice.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Same scheme for the refund: + 2 covers the space and the plus, colored red_FF3400.
        int refundStartIndex = totalHint.indexOf(" +");
        if (refundStartIndex >= 0) {
            // 扣费返还 + YY.YY
            spannable.setSpan(new ForegroundColorSpan(CompatUtils.getColor(contentView.getContext(), R.color.red_FF3400)),
                    refundStartIndex, refundStartIndex + decimalRefundPrice.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(spannable);
    }
}
