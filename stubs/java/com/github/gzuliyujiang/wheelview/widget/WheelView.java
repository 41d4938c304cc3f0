/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of items, drawn by the platform NumberPicker: the user flings or drags it and
 * the item in the middle is the selection.
 */
public class WheelView extends FrameLayout {

    private final NumberPicker picker;
    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        // picking only: no soft keyboard editing of the middle item
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (onWheelChangedListener != null && !data.isEmpty()) {
                onWheelChangedListener.onWheelSelected(this, newVal);
            }
        });
        addView(picker, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refresh(0);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh(getCurrentPosition());
    }

    /** Replaces the items; the selection moves to the first one. */
    public void setData(List<?> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        refresh(0);
    }

    public List<?> getData() {
        return data;
    }

    /** Selects the item equal to value (or shown as its text); unknown values leave the selection. */
    public void setDefaultValue(Object value) {
        int position = findPosition(value);
        if (position >= 0) {
            setDefaultPosition(position);
        }
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            picker.setValue(position);
        }
    }

    /** Index of the selected item, or -1 when the wheel is empty. */
    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : picker.getValue();
    }

    /** The selected item, or null when the wheel is empty. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        int position = getCurrentPosition();
        return position < 0 ? null : (T) data.get(position);
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    private int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (value.equals(item) || value.toString().equals(formatItem(item))) {
                return i;
            }
        }
        return -1;
    }

    private void refresh(int selected) {
        String[] texts;
        if (data.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[data.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = formatItem(data.get(i));
            }
        }
        // displayed values must never be shorter than the range, so clear them before resizing
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }
}
