/*
 * Keeps the whole scroll state in one number, offset, which drawing, hit-testing and selection all
 * derive by dividing it by itemHeight. A drag moves offset directly through scrollByPixels, while
 * flings, taps and snapping hand it to an OverScroller that computeScroll advances frame by frame
 * until the motion ends on a whole entry. onSettled then turns the resting offset into
 * selectedIndex and reports it to the listener only when it differs. setData and the setSelect
 * methods set offset and selectedIndex together without reporting. drawItem and itemAlpha are the
 * hooks a subclass overrides to change how each entry looks.
 */
package com.pelvaren.custom.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of entries: the entry in the middle band is the selected one. It scrolls by
 * drag and fling and always comes to rest on an entry; the listener hears each entry the user
 * settles on.
 */
public class WheelView extends View {

    /**
     * Rows that fit in the height: onMeasure asks for this many rows and onSizeChanged divides the
     * content height by it, so an odd count leaves one row exactly in the middle.
     */
    public static final int VISIBLE_COUNT = 5;

    protected final List<WheelBean> data = new ArrayList<>();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int textColor = 0xFF999999;
    protected int selectedTextColor = 0xFF333333;
    protected float textSize;
    protected float selectedTextSize;
    /**
     * Starts at 40dp but onSizeChanged replaces it with content height / VISIBLE_COUNT, so the
     * laid-out height decides the row size.
     */
    protected float itemHeight;
    /**
     * Scroll offset in px; entry i sits in the middle when it is i * itemHeight.
     */
    protected float offset;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first touch event and recycled at up or cancel, so one exists only during a
     * gesture.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * Index whose crossing last caused a haptic tick; set along with the selection so jumps made
     * in code do not vibrate later.
     */
    private int lastTickIndex = -1;
    /**
     * -1 while the wheel is empty; only setData, setSelectPosition and onSettled change it.
     */
    private int selectedIndex = -1;
    private boolean useVibrator;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textSize = sp(16);
        selectedTextSize = sp(18);
        itemHeight = dp(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE2E2E2);
        linePaint.setStrokeWidth(dp(1));
    }

    public void setData(@Nullable List<WheelBean> list) {
        scroller.forceFinished(true);
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the old selection when it still fits, else clamps it: selected 7 with a new list
        // of 4 gives 3, the initial -1 gives 0, and an empty list gives -1.
        int index = data.isEmpty() ? -1 : Math.max(0, Math.min(selectedIndex, data.size() - 1));
        selectedIndex = index;
        offset = Math.max(index, 0) * itemHeight;
        lastTickIndex = index;
        invalidate();
    }

    @NonNull
    public List<WheelBean> getData() {
        // The live list: changing it directly bypasses setData, so selection and offset are not
        // adjusted.
        return data;
    }

    public void setUseVibrator(boolean useVibrator) {
        this.useVibrator = useVibrator;
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * The selected entry, null while the wheel is empty.
     */
    @Nullable
    public WheelBean getSelectValue() {
        return selectedIndex >= 0 && selectedIndex < data.size() ? data.get(selectedIndex) : null;
    }

    public int getSelectPosition() {
        return selectedIndex;
    }

    /**
     * Moves to the entry at position at once, without telling the listener.
     */
    public void setSelectPosition(int position) {
        // Out-of-range positions are ignored, which covers every position while the wheel is
        // empty.
        if (position < 0 || position >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        selectedIndex = position;
        lastTickIndex = position;
        offset = position * itemHeight;
        invalidate();
    }

    /**
     * Moves to the first entry with this value; nothing happens when there is none.
     */
    public void setSelectedValue(@Nullable CharSequence value) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getValue(), value)) {
                setSelectPosition(i);
                return;
            }
        }
    }

    /**
     * Moves to the first entry with this title; nothing happens when there is none.
     */
    public void setSelectPositionByTitle(@Nullable CharSequence title) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getTitle(), title)) {
                setSelectPosition(i);
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is five rows plus vertical padding by 80dp wide; resolveSize lets an
        // exact or smaller parent limit override it.
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        int width = resolveSize((int) dp(80), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int content = h - getPaddingTop() - getPaddingBottom();
        if (content > 0) {
            // E.g. 500px of content gives rows of 100px; offset is rebuilt from selectedIndex
            // because the old offset was measured in the old row height, and any scroll in
            // progress is dropped.
            itemHeight = content / (float) VISIBLE_COUNT;
            offset = Math.max(selectedIndex, 0) * itemHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (data.isEmpty()) {
            return;
        }
        // One extra row at each end covers partly visible rows: offset 250 with rows of 100 gives
        // first -1 and last 6, then the loop clamps to the list.
        int first = (int) Math.floor(offset / itemHeight) - VISIBLE_COUNT / 2 - 1;
        int last = first + VISIBLE_COUNT + 2;
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            // Entry i lies i rows below the list start, so offset = i * itemHeight puts its centre
            // on centerY.
            float itemCenterY = centerY + i * itemHeight - offset;
            float distance = Math.abs(itemCenterY - centerY) / itemHeight;
            drawItem(canvas, data.get(i).getTitle(), centerX, itemCenterY, distance);
        }
    }

    /**
     * Draws one entry centred at (centerX, centerY); distance is how many entries it is from the
     * middle band.
     */
    protected void drawItem(Canvas canvas, String title, float centerX, float centerY, float distance) {
        // Within half a row of the middle the entry switches to the selected colour and size, at
        // the same point where rounding offset would pick it.
        boolean selected = distance < 0.5f;
        textPaint.setColor(selected ? selectedTextColor : textColor);
        textPaint.setAlpha(itemAlpha(distance));
        textPaint.setTextSize(selected ? selectedTextSize : textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent + descent centres the glyphs
        // vertically on centerY.
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(title, centerX, baseline, textPaint);
    }

    /**
     * Opacity (0-255) of an entry distance entries from the middle band.
     */
    protected int itemAlpha(float distance) {
        return 255;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming ACTION_DOWN here means no later events of that gesture reach this view.
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                downY = lastY;
                dragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Movement within the touch slop does not scroll, and an up after it counts as a
                // tap.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up makes lastY - y positive, so offset grows and later
                    // entries come to the middle.
                    scrollByPixels(lastY - y);
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second, capped at the maximum; it is negated for fling
                // because offset moves opposite to the finger, and fling bounds offset to
                // 0..maxOffset.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, 0, (int) maxOffset());
                    postInvalidateOnAnimation();
                } else if (dragging) {
                    settle();
                } else {
                    tapAt(event.getY());
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                settle();
                return true;
            default:
                return true;
        }
    }

    /**
     * A tap on an entry above or below the middle brings it to the middle.
     */
    private void tapAt(float y) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Rows between the tap and the middle, rounded: a tap 1.4 rows below the middle moves one
        // entry down, clamped to the list.
        int steps = Math.round((y - centerY) / itemHeight);
        int target = clampIndex(Math.round(offset / itemHeight) + steps);
        smoothScrollToIndex(target);
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollByPixels(float dy) {
        offset = Math.max(0, Math.min(maxOffset(), offset + dy));
        tick();
        invalidate();
    }

    private float maxOffset() {
        // 0 for one entry; the max also guards the empty list, where size - 1 is -1.
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(data.size() - 1, index));
    }

    private void settle() {
        smoothScrollToIndex(clampIndex(Math.round(offset / itemHeight)));
    }

    private void smoothScrollToIndex(int index) {
        // Compared in whole pixels; when already there, no scroll runs and computeScroll would not
        // report, so onSettled is called here.
        int target = (int) (index * itemHeight);
        scroller.forceFinished(true);
        if (target == (int) offset) {
            offset = target;
            invalidate();
            onSettled();
            return;
        }
        // A fixed 250 ms animation whatever the distance.
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        boolean more = scroller.computeScrollOffset();
        // Clamping keeps offset within 0..maxOffset even if the scroller overshoots.
        offset = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
        tick();
        invalidate();
        if (!more || scroller.isFinished()) {
            float rest = offset / itemHeight;
            // A fling can stop between entries: offset 240 with rows of 100 is 2.4, so settle
            // animates to entry 2; within 0.01 rows the offset is snapped exactly and reported.
            if (Math.abs(rest - Math.round(rest)) > 0.01f) {
                settle();
            } else {
                offset = Math.round(rest) * itemHeight;
                onSettled();
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    /**
     * A short vibration each time another entry passes the middle, when enabled.
     */
    private void tick() {
        // Rounds the same way as settle, so the tick fires as offset crosses half a row.
        int index = clampIndex(Math.round(offset / itemHeight));
        if (index != lastTickIndex) {
            lastTickIndex = index;
            if (useVibrator) {
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            }
        }
    }

    private void onSettled() {
        int index = clampIndex(Math.round(offset / itemHeight));
        // Coming back to the current entry is silent, and setSelectPosition already sets
        // selectedIndex, so settling on that entry later is not reported.
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(index), index);
        }
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Told when the user settles the wheel on another entry.
     */
    public interface OnItemSelectedListener {
        /**
         * position is the index of wheelBean in getData().
         */
        void onItemSelected(WheelView wheelView, WheelBean wheelBean, int position);
    }
}
