package com.pelvaren.custom.widget.tablayout.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.custom.widget.tablayout.CommonTabLayout;
import com.pelvaren.custom.widget.tablayout.helper.ViewPagerScrollHelper;
import com.pelvaren.custom.widget.tablayout.item.TabItem;

/**
 * Default indicator, drawn over the whole tab row and slid between tabs as the pager scrolls.
 * Styles: 0 a line at the bottom, 1 a triangle at the bottom, 2 and 3 a block behind the tab
 * (3 is used with the bar drawn by the tab layout).
 */
public class TabIndicator extends View implements IIndicator {

    public static final int STYLE_LINE = 0;
    public static final int STYLE_TRIANGLE = 1;
    public static final int STYLE_BLOCK = 2;
    public static final int STYLE_BAR = 3;

    public final CommonTabLayout tabLayout;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public final Path path = new Path();

    public int indicatorStyle = STYLE_LINE;
    public float indicatorHeight;
    public float indicatorWidth;
    public float roundRadius;
    public float marginX;
    public float marginY;
    public boolean widthEqualTab;

    public int position;
    public float positionOffset;

    public TabIndicator(@NonNull Context context, @NonNull CommonTabLayout tabLayout) {
        super(context);
        this.tabLayout = tabLayout;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    /**
     * Fixed width in pixels; 0 or less uses the tab width less marginX on each side.
     */
    public void setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setMarginX(float marginX) {
        this.marginX = marginX;
        invalidate();
    }

    public void setMarginY(float marginY) {
        this.marginY = marginY;
        invalidate();
    }

    /**
     * True makes the indicator as wide as the tab (less marginX) even when a fixed width is set.
     */
    public void setWidthEqualTab(boolean widthEqualTab) {
        this.widthEqualTab = widthEqualTab;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, @Nullable TabItem current, @Nullable TabItem next) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    /**
     * Jumps to position, unless a pager is moving there, in which case the scroll events carry
     * the indicator.
     */
    @Override
    public void onPageSelected(int position) {
        if (tabLayout.scrollHelper.scrollState != ViewPagerScrollHelper.STATE_IDLE) return;
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TabItem current = tabLayout.getTabItem(position);
        if (current == null) return;
        float left = current.getLeft();
        float right = current.getRight();
        TabItem next = tabLayout.getTabItem(position + 1);
        if (next != null && positionOffset > 0f) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        float center = (left + right) / 2f;
        float width = indicatorWidth > 0 && !widthEqualTab ? indicatorWidth : right - left - 2 * marginX;
        if (width <= 0) return;
        float start = center - width / 2f;
        float end = center + width / 2f;
        int height = getHeight();

        switch (indicatorStyle) {
            case STYLE_TRIANGLE:
                path.reset();
                path.moveTo(start, height - marginY);
                path.lineTo(end, height - marginY);
                path.lineTo(center, height - marginY - indicatorHeight);
                path.close();
                canvas.drawPath(path, paint);
                break;
            case STYLE_BLOCK:
            case STYLE_BAR:
                rect.set(start, marginY, end, height - marginY);
                canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
                break;
            default:
                rect.set(start, height - marginY - indicatorHeight, end, height - marginY);
                canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
                break;
        }
    }
}
