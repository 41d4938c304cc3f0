/*
 * Builds an HTML description of the current send-number mode and sets it on a TextView. The mode's
 * display name appears in bold green. For the increasing mode and the two last-four modes, it is
 * followed by the resulting item number in 【】 brackets, prefixed by the second-level shelf number
 * when there is one.
 */
package com.renrobex.home.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.utils.CompatUtils;

/**
 * 虚拟呼模式说明文字
 */
public class VirtualCallUtils {

    /**
     * 虚拟呼叫模式和描述
     */
    public static void bindModeDescription(TextView tvModeDescription, SendNoSettingEntity sendNoSettingEntity) {
        if (null == tvModeDescription || null == sendNoSettingEntity) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("当前为<strong><font color='")
                .append(CommonHelper.getColorHex(tvModeDescription.getContext(), R.color.green_32FF64))
                .append("'>")
                .append(sendNoSettingEntity.getMode().getDisplayMame())
                .append("</font></strong>");
        // 连增，连增单独处理
        switch (sendNoSettingEntity.getMode()) {
            // For the increasing mode, the brackets hold the shelf prefix plus the current number,
            // so shelf "A" and number 12 give 【A12】.
            case INCREASE:
                builder.append("，货号为【");
                // 没有二级货架
                if (TextUtils.isEmpty(sendNoSettingEntity.getTwoLevelShelfNo())) {
                    builder.append(sendNoSettingEntity.getNumber());
                } else {
                    builder.append(String.format("%s%s", sendNoSettingEntity.getTwoLevelShelfNo(), sendNoSettingEntity.getNumber()));
                }
                builder.append("】");
                break;
            // Both last-four modes share one branch that shows the mode's name instead of a
            // number, with the shelf prefix when present.
            case MOBILE_LAST_FOUR:
            case WAYBILL_LAST_FOUR:
                builder.append("，货号为【");
                // 没有二级货架
                if (TextUtils.isEmpty(sendNoSettingEntity.getTwoLevelShelfNo())) {
                    builder.append(sendNoSettingEntity.getMode().getDisplayMame());
                } else {
                    builder.append(String.format("%s%s", sendNoSettingEntity.getTwoLevelShelfNo(), sendNoSettingEntity.getMode().getDisplayMame()));
                }
                builder.append("】");
                break;
            // Any other mode shows only its name.
            default:
                break;
        }

        tvModeDescription.setText(CompatUtils.fromHtml(builder.toString()));
    }

}
