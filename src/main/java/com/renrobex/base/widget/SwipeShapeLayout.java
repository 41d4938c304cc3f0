/*
 * Reports a vertical swipe on this layout as at most one onSwipeUp or onSwipeDown per gesture,
 * triggered by either a fast fling or a drag past a fixed distance. Both touch paths feed the same
 * GestureDetector, so it sees events headed for children as well as those reaching this view.
 * onDown resets the shared offset and flags that the fling and scroll callbacks check.
 */
package com.renrobex.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;

public class SwipeShapeLayout extends ShapeLinearLayout {

    // 滑动偏移量
    public float scrollOffset = 0f;
    // 滑动阈值
    public static final float SWIPE_THRESHOLD = 80f;
    // 是否是滑动
    public boolean scrolled = false;
    // 是否已触发滑动回调
    public boolean flung = false;
    public OnSwipeListener listener;
    public GestureDetector gestureDetector;
    public int touchSlop;

    public SwipeShapeLayout(Context context) {
        this(context, null);
    }

    public SwipeShapeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeShapeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture(context);
    }

    public final void initGesture(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                scrollOffset = 0;
                scrolled = false;
                flung = false;
                // Returning true lets the detector go on to report scroll and fling events for
                // this gesture.
                return true;
            }
            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // 1000 is compared with the vertical fling velocity in pixels per second. The
                // shared flung flag keeps a fling from firing after a drag already has, and the
                // reverse.
                if (!flung && Math.abs(velocityY) > 1000) {
                    if (velocityY > 0 && listener != null) {
                        listener.onSwipeDown();
                        flung = true;
                    } else if (velocityY < 0 && listener != null) {
                        listener.onSwipeUp();
                        flung = true;
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                //更新滑动位置
                scrollOffset -= distanceY;
                // distanceY is the previous position minus the current one, so subtracting it
                // makes scrollOffset the net downward drag: dragging down 90 px gives +90, which
                // passes the 80 threshold and fires onSwipeDown.
                if (Math.abs(scrollOffset) > touchSlop) {
                    scrolled = true;
                }
                // The drag must first exceed the touch slop, so when the slop is above 80 the slop
                // is the effective threshold.
                if (scrolled && !flung && Math.abs(scrollOffset) > SWIPE_THRESHOLD) {
                    if (scrollOffset > 0 && listener != null) {
                        listener.onSwipeDown();
                        flung = true;
                    } else if (scrollOffset < 0 && listener != null) {
                        listener.onSwipeUp();
                        flung = true;
                    }
                }

                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returning true keeps later events of a gesture that started here coming to this
        // view.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeds the detector without changing whether the event is intercepted.
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    public interface OnSwipeListener {
        void onSwipeUp();
        void onSwipeDown();
    }
}
