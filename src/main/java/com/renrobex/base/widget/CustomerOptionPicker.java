/*
 * Option picker whose click handling first asks an optional validator about the wheel's current
 * item; the inherited onClick runs only if the validator returns true or none is set, and every
 * click passed to this method is gated the same way.
 */
package com.renrobex.base.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;

public class CustomerOptionPicker extends OptionPicker {
    public OnSelectValidateListener validateListener;

    public interface OnSelectValidateListener {
        boolean validate(Object data);
    }

    public CustomerOptionPicker(@NonNull Activity activity) {
        super(activity);
    }

    public void setOnSelectValidateListener(OnSelectValidateListener listener) {
        validateListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (validateListener != null) {
            if (validateListener.validate(getWheelView().getCurrentItem()))
                super.onClick(v);
        } else {
            super.onClick(v);
        }
    }
}
