/*
 * Decides, per gesture, whether a one-finger drag belongs to this list or to the nearest
 * RecyclerView ancestor. On DOWN it records the start point and bars that ancestor from
 * intercepting. The first MOVE that passes 5 px along one axis settles the gesture: a horizontal
 * drag keeps the bar, a vertical one lifts it. UP or CANCEL lifts it as well. Any event with more
 * than one pointer is neither intercepted nor consumed.
 */
package com.pelvaren.custom.widget.imageviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平滚动的 RecyclerView
 * 只拦截水平滑动，让垂直滑动穿透给父容器
 */
public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Touch-down point in view pixels. Each MOVE measures its total offset from here, not from the
     * previous MOVE.
     */
    public float mStartX, mStartY;
    // 当前是否处于横向拖动模式，以便ACTION_MOVE状态保持一致
    public boolean mHorizontalDrag;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // 多点触控时不拦截
        if (ev.getPointerCount() > 1) {
            return false;
        }

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                disallowParentIntercept(this, true);
                mHorizontalDrag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);

                // 判断滑动方向
                if (!mHorizontalDrag) {
                    // Ties and short moves change nothing: dx 12 with dy 3 locks horizontal, while
                    // dx 4 with dy 4 keeps the DOWN state. Once the lock is set, later MOVEs skip
                    // this test, so drifting vertically mid-drag does not release the ancestor.
                    if (dx > dy && dx > 5) {
                        // 横向滑动：允许自己消费
                        disallowParentIntercept(this, true);
                        mHorizontalDrag = true;
                    } else if (dy > dx && dy > 5) {
                        // 纵向滑动：让父控件消费
                        disallowParentIntercept(this, false);
                        mHorizontalDrag = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(this, false);
                mHorizontalDrag = false;
                break;
        }

        // 其他事件交给 RecyclerView 默认处理
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getPointerCount() > 1) {
            return false;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 防止父控件拦截，控制滑动逻辑
     */
    public final void disallowParentIntercept(View view, boolean disallow) {
        // The walk starts at the given view's parent and stops at the first parent that is not a
        // ViewGroup. If no RecyclerView ancestor is met, no request is made.
        while (true) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            if (parent instanceof RecyclerView) {
                // 只对最近的 RecyclerView 父容器设置是否禁止拦截
                parent.requestDisallowInterceptTouchEvent(disallow);
                break;
            }
            view = (View) parent;
        }
    }
}
