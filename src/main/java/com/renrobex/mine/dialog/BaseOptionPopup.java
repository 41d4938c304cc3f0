package com.renrobex.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * T is bounded by DemoCommonUsageInfo so the attached info carries its code, label and click
 * handlers.
 */
public abstract class BaseOptionPopup<T extends DemoCommonUsageInfo> extends BasePopupWindow {
    public T info;

    public BaseOptionPopup(Context context) {
        super(context);
        E1(Gravity.BOTTOM);
    }

    @Override
    public Animation e0() {
        return AnimationHelper
                .a()
                .e(TranslationConfig.B)
                .f();

    }

    @Override
    public Animation i0() {
        return AnimationHelper
                .a()
                .e(TranslationConfig.x)
                .h();

    }

    /**
     * Returns this so the info can be set in the same expression that creates the popup.
     */
    public BaseOptionPopup<T> setInfo(T info) {
        this.info = info;
        return this;
    }
}
