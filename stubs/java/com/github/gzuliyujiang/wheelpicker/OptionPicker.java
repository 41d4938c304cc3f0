/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelView;

import java.util.List;

/**
 * Bottom dialog for picking one item of a list on a wheel.
 */
public class OptionPicker extends ModalDialog {

    // no initialisers: these are set while the super constructor builds the body
    protected OptionWheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;
    private Object defaultValue;

    public OptionPicker(@NonNull Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View createBodyView() {
        wheelView = new OptionWheelView(activity);
        return wheelView;
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
        if (defaultValue != null) {
            wheelView.setDefaultValue(defaultValue);
        }
    }

    /** Selects the item equal to value (or shown as its text), now or once the data is set. */
    public void setDefaultValue(Object value) {
        defaultValue = value;
        wheelView.setDefaultValue(value);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public final OptionWheelView getWheelView() {
        return wheelView;
    }
}
