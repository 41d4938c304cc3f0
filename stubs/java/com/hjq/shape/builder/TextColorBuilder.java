/*
 * Stand-in for ShapeView (getActivity, JitPack com.github.getActivity:ShapeView 9.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text colours per view state (app:shape_text*Color), applied as a ColorStateList.
 */
public class TextColorBuilder {

    private final TextView textView;

    private Integer textColor;
    private Integer textPressedColor;
    private Integer textCheckedColor;
    private Integer textDisabledColor;
    private Integer textFocusedColor;
    private Integer textSelectedColor;

    /**
     * @param attrs the view's layout attributes, or null for a view made in code
     */
    public TextColorBuilder(TextView textView, AttributeSet attrs) {
        this.textView = textView;
        StyledAttrs a = StyledAttrs.obtain(textView.getContext(), attrs);
        if (a == null) {
            return;
        }
        textColor = a.getColorOrNull("shape_textColor");
        textPressedColor = a.getColorOrNull("shape_textPressedColor");
        textCheckedColor = a.getColorOrNull("shape_textCheckedColor");
        textDisabledColor = a.getColorOrNull("shape_textDisabledColor");
        textFocusedColor = a.getColorOrNull("shape_textFocusedColor");
        textSelectedColor = a.getColorOrNull("shape_textSelectedColor");
        a.recycle();
    }

    /** Sets the normal text colour; the state colours stay as they are. */
    public TextColorBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** True when any text colour was set. */
    public boolean isTextColorSet() {
        return textColor != null || textPressedColor != null || textCheckedColor != null
                || textDisabledColor != null || textFocusedColor != null || textSelectedColor != null;
    }

    /** Sets the colours on the TextView; the normal colour defaults to the view's current one. */
    public void intoTextColor() {
        int normal = textColor != null ? textColor : textView.getCurrentTextColor();
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        add(states, colors, new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, textPressedColor);
        add(states, colors, new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, textCheckedColor);
        add(states, colors, new int[]{-android.R.attr.state_enabled}, textDisabledColor);
        add(states, colors, new int[]{android.R.attr.state_focused, android.R.attr.state_enabled}, textFocusedColor);
        add(states, colors, new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, textSelectedColor);
        states.add(new int[]{});
        colors.add(normal);
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        textView.setTextColor(new ColorStateList(states.toArray(new int[0][]), colorArray));
    }

    private static void add(List<int[]> states, List<Integer> colors, int[] state, Integer color) {
        if (color != null) {
            states.add(state);
            colors.add(color);
        }
    }
}
