/*
 * Converts message template text between variable tokens and their display names, measures text
 * length with each variable counted at its configured length, builds highlighted Spanned text from
 * HTML, and binds a template's type and review status onto list views. The variable definitions
 * come from StorageUtils.getTemplateVarList(), which convertTemplateVars and toDisplaySpanned read
 * on each call. formatHighlightedText runs convertTemplateVars first and then highlights the
 * result. containsTemplateVar is the shared presence check that gates every replacement, and
 * bindTemplateStatus hands the length label to setLengthText.
 */
package com.renrobex.home.utils;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.request.entity.template.TemplateEntity;
import com.renrobex.base.request.entity.template.TemplateVarEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 短讯工具类
 */
public class TemplateUtils {

    /**
     * 根据填充内容替换后计算文本长度
     *
     * @param content      文本
     * @param templateVars 填充内容
     */
    public static int measureTextLength(String content, List<TemplateVarEntity> templateVars) {
        // Null or empty content counts as zero characters.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }

        // 没有填充内容，直接返回文本长度
        if (null == templateVars || templateVars.isEmpty()) {
            return content.length();
        }

        // Each variable whose display name occurs has its first occurrence cut out and its
        // getLength() added instead, and the leftover characters are added at the end. Example:
        // "您好【姓名】" with display name "【姓名】" and length 10 leaves "您好", giving 10 + 2 = 12. A
        // second occurrence of the same display name is not cut, so it counts by its own
        // characters.
        int count = 0;
        if (!TextUtils.isEmpty(content)) {
            String newContent = content;
            for (TemplateVarEntity entity : templateVars) {
                if (containsTemplateVar(newContent, entity, false)) {
                    newContent = newContent.replaceFirst(entity.getDisplayName(), "");
                    count += entity.getLength();
                }
            }

            count += newContent.length();
        }

        return count;
    }

    /**
     * 内容转换
     *
     * @param content 被转换内容
     * @param flag    true:<code>{name}</code>转换为<code>【姓名】</code>
     *                false:<code>【姓名】</code>转换为<code>{name}</code>
     */
    public static String convertTemplateVars(String content, boolean flag) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        // The list is fetched again on every call. With no variables defined, the content comes
        // back unchanged.
        List<TemplateVarEntity> templateVarList = StorageUtils.getTemplateVarList();

        if (templateVarList.isEmpty()) {
            return content;
        }

        String convertedContent = content;
        // String.replace swaps every literal occurrence. With flag true each variable token
        // becomes its display name throughout, and flag false does the reverse. Entities are
        // applied in list order, and each one sees the output of the previous one.
        if (flag) {
            // 转换为中文
            for (TemplateVarEntity entity : templateVarList) {
                if (containsTemplateVar(convertedContent, entity, true)) {
                    convertedContent = convertedContent.replace(entity.getVar(), entity.getDisplayName());
                }
            }
        } else {
            // 转换为英文变量
            for (TemplateVarEntity entity : templateVarList) {
                if (containsTemplateVar(convertedContent, entity, false)) {
                    convertedContent = convertedContent.replace(entity.getDisplayName(), entity.getVar());
                }
            }
        }
        return convertedContent;
    }

    /**
     * 格式化高亮显示文本
     * <p>
     * 区别于{@link #toDisplaySpanned}格式化短讯内容到输入框时不需要填充占位符【】<br>
     * </p>
     */
    public static Spanned formatHighlightedText(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // Variables are first turned into display names. Then every bracketed run of CJK
        // ideographs becomes a blue font tag without the brackets, padded by one space on each
        // side, so 【姓名】 turns into <font color="#5879F2"> 姓名 </font>. Bracketed text containing
        // anything outside U+4E00–U+9FA5 is left as it is.
        return CompatUtils.fromHtml(convertTemplateVars(content, true)
                .replaceAll("【([\\u4e00-\\u9fa5]+)】", "<font color=\"#5879F2\"> $1 </font>"));
    }

    /**
     * 高亮显示短讯内容
     *
     * @param templateText 短讯内容
     */
    public static @Nullable
    Spanned toDisplaySpanned(String templateText) {
        if (TextUtils.isEmpty(templateText)) {
            return null;
        }

        // Unlike convertTemplateVars, an empty variable list yields null here rather than the
        // plain text.
        List<TemplateVarEntity> templateVarList = StorageUtils.getTemplateVarList();
        if (templateVarList.isEmpty()) {
            return null;
        }

        String string = templateText;
        for (TemplateVarEntity entity : templateVarList) {
            // The presence check looks at the original templateText, while the replacements build
            // up in string. Tokens are swapped for getDisplayName2(), whose value goes straight
            // into the HTML below.
            if (containsTemplateVar(templateText, entity, true)) {
                string = string.replace(entity.getVar(), entity.getDisplayName2());
            }
        }

        // Newlines become <br> because HTML parsing treats a raw newline as whitespace and would
        // collapse the line breaks.
        return CompatUtils.fromHtml(string.replace("\n", "<br>"));
    }

    /**
     * 模板是否包含变量
     */
    public static boolean containsTemplateVar(String content, TemplateVarEntity entity, boolean var) {
        if (TextUtils.isEmpty(content) || entity == null) {
            return false;
        }

        // The var flag picks which form is searched: true looks for the variable token, false for
        // the display name.
        return var ? content.contains(entity.getVar()) : content.contains(entity.getDisplayName());
    }

    /**
     * 给花括号着色
     *
     * @param context 上下文
     * @param colorId 着色Id
     * @param content 颜色应用的文本
     * @return 着色后的文本
     */
    public static @Nullable
    Spanned colorBraces(Context context, @ColorRes int colorId, String content) {
        if (context == null || TextUtils.isEmpty(content)) {
            return null;
        }

        // replaceAll takes a regex, in which braces are metacharacters, so Pattern.quote makes
        // them literal. Each opening brace gets a font tag in front of it and each closing brace a
        // closing tag after it, so "Hi {name}" becomes "Hi <font color='…'>{name}</font>", with
        // the braces themselves coloured.
        String string = content.replaceAll(Pattern.quote("{"),
                "<font color='" + CommonHelper.getColorHex(context, colorId) + "'>{");
        string = string.replaceAll(Pattern.quote("}"), "}</font>");

        return CompatUtils.fromHtml(string);
    }

    /**
     * 设置模板状态
     *
     * @param entity         模板
     * @param tvStatus       状态文本
     * @param ivStatus       状态图标
     * @param tvLength       文本长度
     * @param tvReviewResult 拒绝原因
     */
    public static void bindTemplateStatus(TemplateEntity entity,
                                          TextView tvStatus, ImageView ivStatus,
                                          TextView tvLength, TextView tvReviewResult) {
        // If the entity or any of the four views is null, nothing is changed.
        if (null == entity || null == tvStatus || null == ivStatus || null == tvLength || null == tvReviewResult) {
            return;
        }

        // 系统
        if (Enums.TemplateType.SYSTEM == entity.getType()) {
            tvStatus.setVisibility(View.GONE);
            ivStatus.setVisibility(View.GONE);
            tvLength.setVisibility(View.VISIBLE);
            // The length label's parent is shown or hidden together with the label, so its
            // container follows the template type.
            ViewGroup parent = (ViewGroup) tvLength.getParent();
            if (null != parent) {
                parent.setVisibility(View.VISIBLE);
            }
            tvReviewResult.setVisibility(View.GONE);
            setLengthText(tvLength, entity.getLength(), entity.getBillNum());
        } else if (Enums.TemplateType.THIRD == entity.getType()) {
            // 第三方
            tvStatus.setVisibility(View.GONE);
            ivStatus.setVisibility(View.GONE);
            tvLength.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) tvLength.getParent();
            if (null != parent) {
                parent.setVisibility(View.GONE);
            }
            // 没有说明文本
            tvReviewResult.setVisibility(View.GONE);
        } else {
            // 自定义
            tvStatus.setVisibility(View.VISIBLE);

            tvLength.setVisibility(View.VISIBLE);
            ViewGroup parent = (ViewGroup) tvLength.getParent();
            if (null != parent) {
                parent.setVisibility(View.VISIBLE);
            }
            setLengthText(tvLength, entity.getLength(), entity.getBillNum());
            // 审核状态
            tvStatus.setText(null);
            switch (entity.getExamineStatus()) {
                case REVIEWING:
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(CompatUtils.getColor(tvStatus.getContext(), R.color.status_yellow_DF7000));
                    ivStatus.setVisibility(View.GONE);
                    tvReviewResult.setVisibility(View.GONE);
                    break;
                case APPROVED:
                    tvStatus.setText("审核通过");
                    tvStatus.setTextColor(CompatUtils.getColor(tvStatus.getContext(), R.color.status_green_05B687));
                    ivStatus.setVisibility(View.VISIBLE);
                    tvReviewResult.setVisibility(View.GONE);
                    break;
                case REJECTED:
                    tvStatus.setText("审核失败");
                    tvStatus.setTextColor(CompatUtils.getColor(tvStatus.getContext(), R.color.status_red_E12619));
                    ivStatus.setVisibility(View.VISIBLE);
                    // Only rejected templates show the reason line, which is getExamineResult()
                    // after the "原因：" prefix.
                    tvReviewResult.setText(String.format("原因：%s", entity.getExamineResult()));
                    tvReviewResult.setVisibility(View.VISIBLE);
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }

    /**
     * 设置模板长度
     */
    public static void setLengthText(TextView tvLength, int length, int billNum) {
        if (null == tvLength) {
            return;
        }

        // Shows the length followed by 字, so a length of 70 becomes "70字".
        tvLength.setText(String.format("%s字", length));
    }

}
