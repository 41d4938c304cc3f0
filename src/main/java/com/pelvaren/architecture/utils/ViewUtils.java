package com.pelvaren.architecture.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Hit testing of touch points against the views of a window. Points are in window coordinates, as
 * MotionEvent.getX()/getY() give them to Activity.dispatchTouchEvent.
 */
public class ViewUtils {

    /**
     * Whether the point lies inside the view's bounds.
     */
    public static boolean isTouchInView(float x, float y, View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    /**
     * The innermost visible view of the activity's window under the point, or null when the point
     * hits no view. flag[0] is set when the activity has no window content to search yet.
     */
    public static View findTouchedView(Activity activity, float x, float y, boolean[] flag) {
        Window window = activity.getWindow();
        View decorView = window == null ? null : window.peekDecorView();
        if (decorView == null) {
            flag[0] = true;
            return null;
        }
        return findTouchedView(decorView, x, y);
    }

    private static View findTouchedView(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || !isTouchInView(x, y, view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn on top, so they are tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View touched = findTouchedView(group.getChildAt(i), x, y);
                if (touched != null) {
                    return touched;
                }
            }
        }
        return view;
    }
}
