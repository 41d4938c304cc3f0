/*
 * Base for dialogs with a fully custom view anchored to the bottom of the window. It sets gravity
 * after the parent's setup and applies the four padding fields to the content view once that view
 * is created.
 */
package com.pelvaren.popup.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * 弹窗抽象类
 * 完全自定义视图
 * 底部对齐
 */
public abstract class BaseBottomDialog extends BaseDialog {

    /**
     * Read only in onViewCreated, so they must be assigned before the content view is created to
     * take effect.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public BaseBottomDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initDialog(@Nullable Bundle savedInstanceState) {
        super.initDialog(savedInstanceState);
        // Assigned after super.initDialog, so it replaces any gravity the base set there.
        gravity = Gravity.BOTTOM;
    }

    @CallSuper
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getContentView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
