/*
 * Builds a two-part price label for a recharge package on a TextView: the discount part and the
 * original-price part are joined by two spaces. Spans then color the first part and dim, shrink to
 * 70% and strike through the second.
 */
package com.renrobex.mine.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.renrobex.base.request.entity.recharge.RechargePackageEntity;
import com.renrobex.mine.R;
import com.pelvaren.custom.utils.CompatUtils;

public class RechargeUtils {
    /**
     * 设置价格文本（折扣价+原价）
     *
     * @param textView      文本视图
     * @param rechargePackageEntity    套餐对象
     */
    public static void applyRechargePriceText(TextView textView, RechargePackageEntity rechargePackageEntity) {
        // Either argument being null ends the call before the view is touched, so it keeps
        // whatever text it had.
        if (textView == null || rechargePackageEntity == null) return;
        String disCountPrice = String.format("\u5b9e\u9645\u6298\u5408\u00a5%s/\u6761", "");

        // The second part starts at disCountPrice.length() + 2 because of the two-space separator.
        // For example, with lengths 10 and 8 the text is 20 chars: the first span covers 0–10 and
        // the other three cover 12–20. Changing the separator means changing every offset below.
        String originPrice = String.format("\u539f\u4ef7\u00a5%s/\u6761", "");

        // 拼接
        SpannableString spannable = new SpannableString(disCountPrice + "  " + originPrice);

        // 折扣价颜色
        spannable.setSpan(
                new ForegroundColorSpan(CompatUtils.getColor(textView.getContext(), R.color.blue_5879F2)),
                0, disCountPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 原价颜色
        spannable.setSpan(
                new ForegroundColorSpan(CompatUtils.getColor(textView.getContext(), R.color.gray_B5B5B7)),
                disCountPrice.length() + 2, disCountPrice.length() + 2 + originPrice.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 原价字号
        spannable.setSpan(
                new RelativeSizeSpan(0.7f),
                disCountPrice.length() + 2, disCountPrice.length() + 2 + originPrice.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 原价删除线
        spannable.setSpan(
                new StrikethroughSpan(),
                disCountPrice.length() + 2, disCountPrice.length() + 2 + originPrice.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText replaces the view's whole text with the styled string.
        textView.setText(spannable);
    }

}
