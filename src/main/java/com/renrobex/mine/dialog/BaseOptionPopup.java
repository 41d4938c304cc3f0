/*
 * Base for bottom-anchored popups that carry one data item. The constructor fixes bottom gravity,
 * and the show and dismiss animations slide the content in from and out to the bottom edge to
 * match.
 */
package com.renrobex.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public abstract class BaseOptionPopup<T extends DemoCommonUsageInfo> extends BasePopupWindow {
    public T info;

    public BaseOptionPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();

    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();

    }

    /**
     * Stores the value as given, null included, and returns this so calls can be chained.
     */
    public BaseOptionPopup<T> setInfo(T info) {
        this.info = info;
        return this;
    }
}
