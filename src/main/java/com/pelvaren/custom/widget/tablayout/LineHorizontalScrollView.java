package com.pelvaren.custom.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Scroll container of a scrolling {@link CommonTabLayout}. It draws the dividers between the tabs
 * of tabContainer, over the scrolled content.
 */
public class LineHorizontalScrollView extends HorizontalScrollView {

    public final LinearLayout tabContainer;
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float dividerWidth;
    public final float dividerPadding;

    public LineHorizontalScrollView(@NonNull Context context, @NonNull LinearLayout tabContainer,
                                    int dividerColor, float dividerWidth, float dividerPadding) {
        super(context);
        this.tabContainer = tabContainer;
        this.dividerWidth = dividerWidth;
        this.dividerPadding = dividerPadding;
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /**
     * One line at the right edge of every tab but the last; nothing when the width is 0.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerWidth <= 0f) return;
        int count = tabContainer.getChildCount();
        float bottom = getHeight() - dividerPadding;
        for (int i = 0; i < count - 1; i++) {
            View tab = tabContainer.getChildAt(i);
            float x = getPaddingLeft() + tab.getRight();
            canvas.drawLine(x, dividerPadding, x, bottom, dividerPaint);
        }
    }
}
