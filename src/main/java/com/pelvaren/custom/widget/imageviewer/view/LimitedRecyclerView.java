/*
 * Does the same one-finger axis arbitration as the horizontal-only list, but the owned axis and
 * the arbitration style can be set. In draggable mode the nearest RecyclerView ancestor is barred
 * from intercepting on DOWN. The first MOVE past 5 px then either locks the gesture to this view's
 * own axis or releases the ancestor, and onTouchEvent releases it again on an unlocked MOVE or a
 * CANCEL. In non-draggable mode no ancestor request is made: a MOVE along the own axis is simply
 * not intercepted. Multi-pointer events are neither intercepted nor consumed.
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
 * 可按自身方向限制滑动拦截的 RecyclerView
 */
public class LimitedRecyclerView extends RecyclerView {

    /**
     * Touch-down point for the current gesture. The mHorizontalDrag flag below means the gesture
     * is locked to this view's own axis, and that axis is vertical when mHorizontalOrientation is
     * false.
     */
    public float mStartX, mStartY;
    // 当前是否处于沿自身方向的拖动状态，以便ACTION_MOVE状态保持一致
    public boolean mHorizontalDrag;
    public boolean mHorizontalOrientation = true; // true: recyclerView水平方向; false: 垂直方向
    public boolean mDraggable = true; // true: 可拖动, false: 不可拖动

    public LimitedRecyclerView(Context context) {
        super(context);
    }

    public LimitedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 防止父控件拦截，控制滑动逻辑
     */
    public final void disallowParentIntercept(View view, boolean disallow) {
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

    /**
     * 设置滑动拦截选项
     *
     * @param draggableMode  true 使用 requestDisallowInterceptTouchEvent 控制；
     *                       false 不调用，沿自身方向滑动时不拦截
     * @param horizontalMode true 为 recyclerView 水平方向，false 为垂直方向
     */
    public void setInterceptOptions(boolean draggableMode, boolean horizontalMode) {
        // Takes effect from the next event. Change it between gestures: DOWN sets the bar and UP
        // lifts it only when mDraggable is true at each, so flipping it mid-gesture can leave the
        // DOWN request unpaired.
        mDraggable = draggableMode;
        mHorizontalOrientation = horizontalMode;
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
                mHorizontalDrag = false;
                if (mDraggable) {
                    disallowParentIntercept(this, true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);

                // Returns before the lock test, without calling super on an own-axis move, so
                // mHorizontalDrag stays false for the whole gesture in this mode. Example with
                // horizontal orientation: dx 9 with dy 2 returns false, while dx 2 with dy 9 goes
                // to super.
                if (!mDraggable) {
                    // 不可拖动模式：沿自身方向滑动时不拦截
                    boolean isHorizontalScroll = dx > dy && dx > 5;
                    boolean isVerticalScroll = dy > dx && dy > 5;

                    if ((mHorizontalOrientation && isHorizontalScroll) ||
                            (!mHorizontalOrientation && isVerticalScroll)) {
                        return false;
                    }
                    return super.onInterceptTouchEvent(ev);
                }

                // 可拖动模式拦截逻辑
                if (!mHorizontalDrag) {
                    boolean isHorizontalScroll = dx > dy && dx > 5;
                    boolean isVerticalScroll = dy > dx && dy > 5;

                    // A lock keeps the bar for the rest of the gesture. A cross-axis move releases
                    // the ancestor but leaves the lock open, so a later MOVE may still lock.
                    if (mHorizontalOrientation) {
                        // 水平方向：拦截水平，不拦截垂直
                        if (isHorizontalScroll) {
                            disallowParentIntercept(this, true);
                            mHorizontalDrag = true;
                        } else if (isVerticalScroll) {
                            disallowParentIntercept(this, false);
                            mHorizontalDrag = false;
                        }
                    } else {
                        // 垂直方向：拦截垂直，不拦截水平
                        if (isVerticalScroll) {
                            disallowParentIntercept(this, true);
                            mHorizontalDrag = true;
                        } else if (isHorizontalScroll) {
                            disallowParentIntercept(this, false);
                            mHorizontalDrag = false;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggable) {
                    disallowParentIntercept(this, false);
                }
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
        // MOVE/CANCEL 时取消对父容器拦截的禁止
        if (mDraggable && ((e.getAction() == MotionEvent.ACTION_MOVE && !mHorizontalDrag) || e.getAction() == MotionEvent.ACTION_CANCEL)) {
            // Once this view handles the touch itself, a MOVE not locked to the own axis clears the
            // disallow flag again, so the nearest RecyclerView ancestor may intercept from the next event on.
            disallowParentIntercept(this, false);
        }
        return super.onTouchEvent(e);
    }
}
