/*
 * Wraps an Android PopupWindow with a transparent background and an empty dismiss listener.
 * Callers get the popup's content through getContentView. They can pass touch events to
 * dismissOnOutsideTouch, which closes the popup when a touch falls outside a given anchor view.
 */
package com.renrobex.base.nouse.filter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 筛选弹框 - 2
 */

public class FilterPopupWindow2 {
    public PopupWindow popupWindow;
    public PopupOnOptionClickListener optionClickListener;

    public FilterPopupWindow2(Activity activity, Object popupInitModel, PopupOnOptionClickListener optionClickListener) {
        popupWindow = new PopupWindow(activity);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public View getContentView() {
        if (popupWindow != null) {
            return popupWindow.getContentView();
        }
        return null;
    }

    /**
     * Compares the event's x and y with the anchor's on-screen rectangle; points on the edges
     * count as inside. Example: an anchor at (100, 200) sized 50 by 40 accepts (120, 230) and
     * returns true. The point (160, 230) lies past x 150, so a showing popup is dismissed and
     * false is returned.
     */
    public final boolean dismissOnOutsideTouch(View anchorView, MotionEvent motionEvent) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        // Check whether user touches outside the anchor view, if yes, dismiss the popup.
        if (motionEvent.getX() < x
                || motionEvent.getX() > x + anchorView.getWidth()
                || motionEvent.getY() < y
                || motionEvent.getY() > y + anchorView.getHeight()) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            return false;
        }

        return true;
    }

    public final void setupPopup() {

    }

    public interface PopupOnOptionClickListener {
        public void onOptionClick();
    }
}
