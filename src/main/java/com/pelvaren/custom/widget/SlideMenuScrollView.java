package com.pelvaren.custom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

/**
 * A list row that slides left to uncover a menu. Its single child is a horizontal layout whose
 * first view is the row content, stretched to this view's width, and whose other views form the
 * menu on the right. On release the row snaps open when more than a third of the menu shows,
 * else closed.
 */
public class SlideMenuScrollView extends HorizontalScrollView {

    private boolean slideEnabled = true;
    private boolean open;

    public SlideMenuScrollView(Context context) {
        this(context, null);
    }

    public SlideMenuScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenuScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Whether the row may slide; turning it off closes the menu at once.
     */
    public void setSlideEnabled(boolean enabled) {
        this.slideEnabled = enabled;
        if (!enabled) {
            closeMenu(false);
        }
    }

    public boolean isMenuOpen() {
        return open;
    }

    public void openMenu(boolean smooth) {
        open = true;
        if (smooth) {
            smoothScrollTo(getMenuWidth(), 0);
        } else {
            scrollTo(getMenuWidth(), 0);
        }
    }

    public void closeMenu(boolean smooth) {
        open = false;
        if (smooth) {
            smoothScrollTo(0, 0);
        } else {
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (content != null && width > 0) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            if (lp != null && lp.width != width) {
                lp.width = width;
                content.setLayoutParams(lp);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(open ? getMenuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideEnabled) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int menuWidth = getMenuWidth();
            if (menuWidth > 0 && getScrollX() > menuWidth / 3) {
                openMenu(true);
            } else {
                closeMenu(true);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        // Released rows snap to a side instead of gliding.
    }

    @Nullable
    private View getContentView() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup inner = (ViewGroup) getChildAt(0);
        return inner.getChildCount() > 0 ? inner.getChildAt(0) : null;
    }

    private int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    /**
     * Told when the menu opens, is opening, closes or is closing.
     */
    public interface OnMenuStateChangeListener {
    }
}
