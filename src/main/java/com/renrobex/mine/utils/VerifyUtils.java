/*
 * Shows a nullable ExamineStatus on a TextView in two ways: as a colored status label, or as a
 * button whose text and enabled and selected flags follow the status. REVIEWING, APPROVED and
 * REJECTED each have their own branch, and null or any other value falls into the last branch.
 */
package com.renrobex.mine.utils;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.mine.R;
import com.pelvaren.custom.utils.CompatUtils;

public class VerifyUtils {
    /**
     * 实名认证状态文本
     *
     * @param status    状态枚举
     * @param textView  文本视图
     */
    public static void applyVerifyStatusText(@Nullable Enums.ExamineStatus status, TextView textView) {
        if (textView == null) return;
        // All four colors are resolved before the branch, though only one is used per call.
        int yellowColor = CompatUtils.getColor(textView.getContext(), R.color.status_yellow_DF7000);
        int greenColor = CompatUtils.getColor(textView.getContext(), R.color.status_green_05B687);
        int redColor = CompatUtils.getColor(textView.getContext(), R.color.status_red_E12619);
        int grayColor = CompatUtils.getColor(textView.getContext(), R.color.gray_8B8B8B);
        // Comparing with == means a null status raises nothing and ends in the else branch.
        if (status == Enums.ExamineStatus.REVIEWING) { // 审核中
            textView.setText("\u5ba1\u6838\u4e2d");
            textView.setTextColor(yellowColor);
        } else if (status == Enums.ExamineStatus.APPROVED) { // 审核通过
            textView.setText("\u5ba1\u6838\u901a\u8fc7");
            textView.setTextColor(greenColor);
        } else if (status == Enums.ExamineStatus.REJECTED) { // 审核未通过
            textView.setText("\u5ba1\u6838\u4e0d\u901a\u8fc7");
            textView.setTextColor(redColor);
        } else { // 未实名
            textView.setText("\u672a\u5b9e\u540d");
            textView.setTextColor(grayColor);
        }
    }

    /**
     * 实名认证状态按钮
     *
     * @param status 状态枚举
     * @param textView 文本视图
     */
    public static void applyVerifyStatusButton(@Nullable Enums.ExamineStatus status, TextView textView) {
        if (textView == null) return;
        if (status == Enums.ExamineStatus.REVIEWING) {
            // 审核中
            textView.setText("\u5ba1\u6838\u4e2d");
            // REVIEWING is the only disabled state, and it leaves selected as it was; every other
            // branch re-enables the view, so a later status update undoes the disable.
            textView.setEnabled(false);
        } else if (status == Enums.ExamineStatus.APPROVED) {
            // 审核通过
            textView.setText("\u5ba1\u6838\u901a\u8fc7");
            textView.setEnabled(true);
            // selected is true only for REJECTED; APPROVED and the default branch clear it so an
            // earlier REJECTED look does not linger.
            textView.setSelected(false);
        } else if (status == Enums.ExamineStatus.REJECTED) {
            // 审核不通过
            textView.setText("\u5ba1\u6838\u4e0d\u901a\u8fc7");
            textView.setEnabled(true);
            textView.setSelected(true);
        } else {
            // 未实名
            textView.setText("\u7acb\u5373\u8ba4\u8bc1");
            textView.setEnabled(true);
            textView.setSelected(false);
        }
    }
}
