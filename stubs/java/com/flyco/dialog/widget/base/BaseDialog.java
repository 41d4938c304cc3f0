/*
 * Stand-in for FlycoDialog_Lib 1.3.x (H07000223, com.flyco.dialog:FlycoDialog_Lib, formerly on
 * jcenter), which Maven Central does not serve. Written from the library's documented public API;
 * only what this app calls.
 */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Centred dialog whose content comes from onCreateView(). Its width is a share of the screen
 * width (widthScale, whole width by default; 0 means wrap content); setUiBeforShow() runs each
 * time the dialog is attached, before it shows.
 *
 * @param <T> the concrete dialog, returned by the chained setters
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected float mWidthScale = 1;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /** Builds the dialog's content view. */
    public abstract View onCreateView();

    /** Sets up the content (texts, listeners) before the dialog shows. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = onCreateView();
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                    : (int) (mDisplayMetrics.widthPixels * mWidthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
    }

    /** Width as a share of the screen width, 0 to 1. */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    /** Converts dp to pixels. */
    protected int dp2px(float dp) {
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }
}
