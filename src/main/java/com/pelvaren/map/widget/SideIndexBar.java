/*
 * Draws a vertical index strip of fixed labels, two Chinese headings followed by A to Z and "#",
 * and reports which label the finger is over. onSizeChanged splits the height into equal
 * whole-pixel rows plus a centring offset. onDraw places each label in its row, and onTouchEvent
 * maps the touch y back to a row using the same itemHeight and topOffset. selectedIndex is shared
 * by touch and drawing: it highlights a row while pressed and resets to -1 on release, and an
 * optional hint TextView mirrors the current label.
 */
package com.pelvaren.map.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvaren.custom.utils.Utils;
import com.pelvaren.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {

    public static final String[] indexLabels = new String[]{
            "定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Copied from indexLabels into a mutable list; sizing, drawing and hit-testing all use its
     * size, 29 by default.
     */
    public List<String> labels;

    public int viewWidth;
    public int viewHeight;
    public float itemHeight;

    /**
     * Set by the host. A height change of exactly this amount is accepted as a real resize in
     * onSizeChanged.
     */
    public int navigationBarHeight;

    public int textSize;
    public int normalTextColor;
    public int selectedTextColor;
    public Paint normalPaint;
    public Paint selectedPaint;

    /**
     * -1 means no row is pressed, so onDraw uses normalPaint for every label.
     */
    public int selectedIndex = -1;
    public float topOffset;

    public OnIndexTouchedChangedListener touchListener;
    public TextView hintView;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        labels = new ArrayList<>();
        labels.addAll(Arrays.asList(indexLabels));
        // 接受配置项
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CityPickerIndexBar);
        // Defaults apply when an attribute is missing: 13dp text, a grey normal colour and a
        // darker selected colour.
        textSize = a.getDimensionPixelSize(R.styleable.CityPickerIndexBar_TextSize, Utils.dp2px(context, 13));
        normalTextColor = a.getColor(R.styleable.CityPickerIndexBar_NormalTextColor, Color.parseColor("#999999"));
        selectedTextColor = a.getColor(R.styleable.CityPickerIndexBar_SelectedTextColor, Color.parseColor("#333333"));
        a.recycle();
        // 创建画笔
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalTextColor);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedTextColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            Paint.FontMetrics metrics = normalPaint.getFontMetrics();
            //x坐标等于中间-字体宽度的一半.
            float xPos = (viewWidth - normalPaint.measureText(label)) / 2;
            //y坐标等于中间-字体高度的一半.
            float yPos = itemHeight / 2 + (metrics.bottom - metrics.top) / 2 - metrics.bottom + itemHeight * i + topOffset;
            // Adding half the text height and subtracting the descent turns the row centre into a
            // baseline, so the glyphs sit vertically centred in row i. topOffset shifts all rows
            // down by the leftover pixels.
            canvas.drawText(label, xPos, yPos, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // A change of any other size keeps the larger of the current and old heights, so other
        // shrinks leave the earlier, taller layout in place. Example: on first layout oldh is 0
        // and h is 600; with navigationBarHeight 0 the difference of 600 does not match, so
        // max(600, 0) gives 600.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            viewHeight = Math.max(getHeight(), oldh);
        }
        // Whole-pixel item height; the remainder is split above and below
        itemHeight = viewHeight / labels.size();
        // Example: 600px over 29 labels gives itemHeight 20 by integer division, so 580px are used
        // and topOffset is 10.
        topOffset = (viewHeight - itemHeight * labels.size()) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                final float y = event.getY();
                final int length = labels.size();
                // Example with itemHeight 20 and topOffset 10: y = 55 gives (55 - 10) / 20 = 2,
                // the label "A". Touches above the first row or below the last clamp to 0 or 28.
                int index = (int) ((y - topOffset) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= length) {
                    index = length - 1;
                }
                if (touchListener != null && index >= 0 && index < length) {
                    // Moving within the same row returns early, so the listener and the hint
                    // update once per row change, not on every move event.
                    if (index == selectedIndex) {
                        return true;
                    }
                    selectedIndex = index;
                    if (hintView != null) {
                        hintView.setVisibility(VISIBLE);
                        hintView.setText(labels.get(index));
                    }
                    // The listener gets both the label text and its position. When no listener is
                    // set, nothing is reported or highlighted.
                    touchListener.onIndexChanged(labels.get(index), index);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel clears the highlight and hides the hint, but the listener is
                // not called.
                this.selectedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true for every action keeps the rest of the gesture's move and up events
        // coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Both setters return this so they can be chained.
     */
    public SideIndexBar setTouchListener(OnIndexTouchedChangedListener listener) {
        this.touchListener = listener;
        return this;
    }

    public SideIndexBar setHintView(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public interface OnIndexTouchedChangedListener {

        void onIndexChanged(String index, int position);
    }
}
