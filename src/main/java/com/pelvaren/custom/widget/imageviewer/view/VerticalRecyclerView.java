/*
 * Keeps this list from intercepting a one-finger drag that is mostly horizontal, so the child
 * under the finger keeps receiving it. Every other event uses RecyclerView's default interception.
 * Unlike the other two lists, it makes no requests to ancestors.
 */
package com.pelvaren.custom.widget.imageviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 垂直滚动的 RecyclerView
 * 只拦截垂直滑动，让水平滑动穿透给父容器
 */
public class VerticalRecyclerView extends RecyclerView {

    /**
     * Touch-down point; each MOVE compares its total offset from here.
     */
    public float startX;
    public float startY;

    public VerticalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 多点触控时不拦截
        if (ev.getPointerCount() > 1) {
            return false;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // 横向滑动时，放过给父容器处理
                if (dx > dy && dx > 5) {
                    // Returns without calling super, so RecyclerView's own intercept handling
                    // never sees that MOVE. Example: dx 8 with dy 3 returns false here, while dx 3
                    // with dy 8, or dx 4 with dy 1, goes to super.
                    return false;
                }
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
}
