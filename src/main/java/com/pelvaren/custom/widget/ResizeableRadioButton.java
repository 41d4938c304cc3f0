/*
 * Scales the radio button's compound icons so their height matches the text's line height. Each
 * constructor, and every text size change through the two-argument setter, recomputes the icons'
 * bounds from the current paint metrics and hands the same icons back to the view, so XML icons
 * and icons set before a size change follow the text.
 */
package com.pelvaren.custom.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button whose compound drawables (icons set beside the text) are scaled to
 * the height of the text, so the icon follows the text size instead of keeping its own size.
 */
public class ResizeableRadioButton extends AppCompatRadioButton {

    public ResizeableRadioButton(Context context) {
        super(context);
        resizeDrawables();
    }

    public ResizeableRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resizeDrawables();
    }

    public ResizeableRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resizeDrawables();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        resizeDrawables();
    }

    /**
     * Uses the relative order start, top, end, bottom, so indexes 0 to 3 map back to the same
     * slots below.
     */
    private void resizeDrawables() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
        // ascent is negative, so this is the full text height; for example ascent -30 and descent
        // 8 give 38 px.
        int size = fm.descent - fm.ascent;
        if (size <= 0) {
            return;
        }
        boolean changed = false;
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // Keeps the icon's aspect ratio: a 48×24 icon at size 38 becomes round(38 × 2) = 76
            // wide. An icon with no intrinsic size becomes a size×size square.
            int width = w > 0 && h > 0 ? Math.round(size * (w / (float) h)) : size;
            drawable.setBounds(0, 0, width, size);
            changed = true;
        }
        if (changed) {
            // Setting the icons again makes the view use the new bounds; this setter keeps the
            // bounds just set rather than resetting them.
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
