package com.pelvaren.custom.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheels side by side, e.g. day, hour and minute. Columns are addressed by index and made on
 * first use, each taking an equal share of the width.
 */
public class WheelViewPicker extends LinearLayout {

    private final List<WheelView> wheels = new ArrayList<>();
    private boolean useVibrator;

    public WheelViewPicker(Context context) {
        this(context, null);
    }

    public WheelViewPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The wheel of column index, made (with the columns before it) when missing.
     */
    @NonNull
    public WheelView getWheelView(int index) {
        while (wheels.size() <= index) {
            WheelView wheel = new Wheel3DView(getContext());
            wheel.setUseVibrator(useVibrator);
            wheels.add(wheel);
            addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return wheels.get(index);
    }

    public void setData(int index, @Nullable List<WheelBean> data) {
        getWheelView(index).setData(data);
    }

    public void setOnItemSelectedListener(int index, @Nullable WheelView.OnItemSelectedListener listener) {
        getWheelView(index).setOnItemSelectedListener(listener);
    }

    /**
     * Moves column index to the entry with this value, without telling its listener.
     */
    public void setSelectedValue(int index, @Nullable CharSequence value) {
        getWheelView(index).setSelectedValue(value);
    }

    /**
     * How many columns the picker has.
     */
    public int getWheelViewCount() {
        return wheels.size();
    }

    /**
     * The selected entry of each column, by column index; null when a column has none (it is
     * empty) or there are no columns.
     */
    @Nullable
    public WheelBean[] getSelectValues() {
        if (wheels.isEmpty()) {
            return null;
        }
        WheelBean[] values = new WheelBean[wheels.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = wheels.get(i).getSelectValue();
            if (values[i] == null) {
                return null;
            }
        }
        return values;
    }

    /**
     * Vibration on scrolling, for every column.
     */
    public void setUseVibrator(boolean useVibrator) {
        this.useVibrator = useVibrator;
        for (WheelView wheel : wheels) {
            wheel.setUseVibrator(useVibrator);
        }
    }
}
