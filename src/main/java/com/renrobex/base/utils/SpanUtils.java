/*
 * Wraps a full string in a SpannableStringBuilder and, for each map entry, finds the key text
 * within it, then lays a colour span and a clickable span over that same range. The clickable span
 * hands taps to the entry's listener and draws without an underline. The map's iteration order
 * decides the order in which spans are added.
 */
package com.renrobex.base.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * SpanUtils 实用工具类，用于处理和创建 Span（样式和交互的文本）。
 */
public class SpanUtils {

    /**
     * 构建包含可点击局部的文本。
     *
     * @param fullText 完整文本。
     * @param clickableParts 可点击部分的映射，键是要点击的文本，值是由颜色和点击监听器组成的 Pair。
     * @return 带有可点击部分的 {@link SpannableStringBuilder}。
     */
    public static SpannableStringBuilder buildClickableText(String fullText,
                                                            Map<String, Pair<Integer, View.OnClickListener>> clickableParts) {
        // 创建 SpannableStringBuilder 以处理完整文本。
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        // 迭代可点击部分的映射。
        for (Map.Entry<String, Pair<Integer, View.OnClickListener>> entry : clickableParts.entrySet()) {
            String clickableText = entry.getKey();
            int color = entry.getValue().first;
            View.OnClickListener clickListener = entry.getValue().second;
            // 查找可点击文本在完整文本中的起始索引。
            int startIndex = fullText.indexOf(clickableText);
            // End is exclusive and only the first occurrence gets spans, so "Hi" in "Hi Hi" covers
            // indices 0 to 2.
            int endIndex = startIndex + clickableText.length();
            // 为可点击部分设置前景色。
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置 ClickableSpan，以处理点击事件。
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 点击该文本时调用点击监听器。
                    clickListener.onClick(widget);
                }
                // Overriding without calling super skips ClickableSpan's default link colour and
                // underline, so the ForegroundColorSpan colour stays visible.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // 去掉可点击文本的下划线。
                    ds.setUnderlineText(false);
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 将构造的 SpannableStringBuilder 作为可点击文本返回。
        return spannableStringBuilder;
    }
}
