/*
 * Builds one tab view: a centred, single-line title and a badge, both inside a wrap-content frame
 * that is centred in the tab, with the badge pinned to that frame's top end. Each style setter
 * stores its value in a field and then calls updateStyle, as do onSelected and onUnselected.
 * updateStyle reads tabSelected to pick size, colour and weight, so setters and selection changes
 * can come in any order and the title always shows the latest values. showMsg and hideMsg only
 * change the badge.
 */
package com.pelvaren.custom.widget.tablayout.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvaren.custom.utils.Utils;

/**
 * One tab of {@link com.pelvaren.custom.widget.tablayout.CommonTabLayout}: a centred title with a
 * message badge at its top right. Text size, colour and weight follow the selected state.
 */
public class TabItem extends FrameLayout {

    /** textBoldStyle values: never bold, bold while selected, always bold. */
    public static final int BOLD_NONE = 0;
    public static final int BOLD_SELECTED = 1;
    public static final int BOLD_BOTH = 2;

    public final FrameLayout contentLayout;
    public final TextView titleView;
    public final TextView badgeView;

    public float textSize;
    public float textSelectedSize;
    public int textColor = Color.BLACK;
    public int textSelectedColor = Color.BLACK;
    public int textBoldStyle = BOLD_NONE;
    public boolean tabSelected;

    public TabItem(@NonNull Context context) {
        super(context);
        // Clipping is off here and on contentLayout so the badge, pushed outward by translation in
        // showMsg, can draw past the content frame and this tab's own bounds.
        setClipChildren(false);
        setClipToPadding(false);

        contentLayout = new FrameLayout(context);
        contentLayout.setClipChildren(false);
        contentLayout.setClipToPadding(false);
        // The frame wraps the title, so the badge's top-end gravity puts it at the title's corner
        // rather than the tab's corner.
        addView(contentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badgeView = new TextView(context);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setIncludeFontPadding(false);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.parseColor("#FF3B30"));
        badgeBackground.setCornerRadius(Utils.dp2px(context, 9));
        badgeView.setBackground(badgeBackground);
        badgeView.setVisibility(View.GONE);
        contentLayout.addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        // Both sizes start at the TextView's default size in pixels, so the two states look alike
        // until a setter changes them. tabSelected is still false, so updateStyle applies the
        // unselected style.
        textSize = titleView.getTextSize();
        textSelectedSize = textSize;
        updateStyle();
    }

    public void setTabTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Horizontal centre of the tab in its parent's coordinates.
     */
    public float getCenterX() {
        // getLeft and getRight are set by layout, so before the first layout pass this returns 0.
        return (getLeft() + getRight()) / 2f;
    }

    public void setTextSize(float px) {
        textSize = px;
        updateStyle();
    }

    public void setTextSelectedSize(float px) {
        textSelectedSize = px;
        updateStyle();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateStyle();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        updateStyle();
    }

    /**
     * One of BOLD_NONE, BOLD_SELECTED, BOLD_BOTH.
     */
    public void setTextBoldStyle(int style) {
        textBoldStyle = style;
        updateStyle();
    }

    /**
     * Only the selected flag changes here; position and tabCount are ignored.
     */
    public void onSelected(int position, int tabCount) {
        tabSelected = true;
        updateStyle();
    }

    public void onUnselected(int position, int tabCount) {
        tabSelected = false;
        updateStyle();
    }

    /**
     * Shows the badge: a dot for 0 or less, the number otherwise ("99+" above 99).
     */
    public void showMsg(int count) {
        // The dot is a square 8 dp wide. If dp2px gives 24 px, the dot shifts 24 px right and 12
        // px up, so it sits just beyond the top-end corner.
        int dot = Utils.dp2px(getContext(), 8);
        LayoutParams lp = (LayoutParams) badgeView.getLayoutParams();
        if (count <= 0) {
            badgeView.setText("");
            badgeView.setPadding(0, 0, 0, 0);
            lp.width = dot;
            lp.height = dot;
            badgeView.setTranslationX(dot);
            badgeView.setTranslationY(-dot / 2f);
        } else {
            // The pill is 16 dp tall with a minimum width of 16 dp, so a single digit gives a
            // circle, since the corner radius is 9 dp. If the height is 48 px, the pill shifts 36
            // px right and 24 px up.
            int height = Utils.dp2px(getContext(), 16);
            int padding = Utils.dp2px(getContext(), 4);
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setPadding(padding, 0, padding, 0);
            badgeView.setMinWidth(height);
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = height;
            badgeView.setTranslationX(height * 0.75f);
            badgeView.setTranslationY(-height / 2f);
        }
        // The params object was changed in place, so it is set again to make the new width and
        // height take effect.
        badgeView.setLayoutParams(lp);
        badgeView.setVisibility(View.VISIBLE);
    }

    public void hideMsg() {
        badgeView.setVisibility(View.GONE);
    }

    /**
     * Applies the size, colour and weight of the current state to the title.
     */
    protected void updateStyle() {
        // The fields hold pixels, so the unit here must be PX and not SP.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSelected ? textSelectedSize : textSize);
        titleView.setTextColor(tabSelected ? textSelectedColor : textColor);
        // BOLD_BOTH is bold in either state, BOLD_SELECTED only while selected, and BOLD_NONE or
        // any other value is never bold.
        boolean bold = textBoldStyle == BOLD_BOTH || (textBoldStyle == BOLD_SELECTED && tabSelected);
        // Building from the current typeface keeps its family and changes only the weight.
        titleView.setTypeface(Typeface.create(titleView.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
