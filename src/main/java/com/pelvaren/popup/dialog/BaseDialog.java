package com.pelvaren.popup.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * 弹窗抽象类
 * A dialog whose whole look is its content view: no title, a transparent window as wide as the
 * screen, placed by gravity. Subclasses build the view in createContentView and set it up in
 * onViewCreated; both run when the dialog is first shown. Subclasses hear the dismissal in
 * onDismiss; a dismiss listener set from outside is told as well.
 */
public abstract class BaseDialog extends ListenableDialog implements DialogInterface.OnDismissListener {

    /**
     * Where the window sits on the screen, a Gravity value. Read after initDialog, so set it
     * there or before the dialog is shown.
     */
    public int gravity = Gravity.CENTER;

    public View contentView;

    @Nullable
    private OnDismissListener onDismissListener;

    public BaseDialog(Context context) {
        super(context);
        super.setOnDismissListener(this);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        super.setOnDismissListener(this);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * Called when the dialog has been dismissed.
     */
    @CallSuper
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * The dialog's view, created once when the dialog is first shown.
     */
    @NonNull
    public abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(savedInstanceState);
        contentView = createContentView();
        setContentView(contentView);
        onViewCreated(contentView);
        applyWindowLayout();
    }

    /**
     * First step of creation, before the content view exists. Drops the window title.
     */
    @CallSuper
    public void initDialog(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Called once the content view is set on the window; find and set up its views here.
     */
    @CallSuper
    public void onViewCreated(View contentView) {
    }

    public View getContentView() {
        return contentView;
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
