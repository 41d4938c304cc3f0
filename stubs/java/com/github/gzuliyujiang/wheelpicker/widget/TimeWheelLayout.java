/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hour, minute and second wheels over the whole day, with a morning/afternoon wheel in the 12-hour
 * modes.
 */
public class TimeWheelLayout extends LinearLayout {

    private static final int MODE_NONE = -1;
    private static final int MODE_HOUR_24_NO_SECOND = 0;
    private static final int MODE_HOUR_24_HAS_SECOND = 1;
    private static final int MODE_HOUR_12_NO_SECOND = 2;
    private static final int MODE_HOUR_12_HAS_SECOND = 3;

    private static final String AM = "上午";
    private static final String PM = "下午";

    private final WheelView meridiemWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private final TextView secondLabel;

    private int timeMode = MODE_HOUR_24_NO_SECOND;
    private TimeFormatter formatter;
    private TimeEntity value = TimeEntity.now();
    private boolean resetWhenLinkage = true;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        meridiemWheel = new WheelView(context);
        hourWheel = new WheelView(context);
        minuteWheel = new WheelView(context);
        secondWheel = new WheelView(context);
        hourLabel = new TextView(context);
        minuteLabel = new TextView(context);
        secondLabel = new TextView(context);
        addView(meridiemWheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addColumn(hourWheel, hourLabel);
        addColumn(minuteWheel, minuteLabel);
        addColumn(secondWheel, secondLabel);
        meridiemWheel.setData(Arrays.asList(AM, PM));
        installFormatters();
        minuteWheel.setData(range(0, 59));
        secondWheel.setData(range(0, 59));
        apply();
    }

    /** (Re)sets the wheels' item texts, which follow the current TimeFormatter. */
    private void installFormatters() {
        hourWheel.setFormatter(item -> formatter != null ? formatter.formatHour((Integer) item) : twoDigits((Integer) item));
        minuteWheel.setFormatter(item -> formatter != null ? formatter.formatMinute((Integer) item) : twoDigits((Integer) item));
        secondWheel.setFormatter(item -> formatter != null ? formatter.formatSecond((Integer) item) : twoDigits((Integer) item));
    }

    private void addColumn(WheelView wheel, TextView label) {
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 0 24-hour without seconds, 1 24-hour with seconds, 2 and 3 the same in 12-hour form, -1 none. */
    public void setTimeMode(int timeMode) {
        value = currentValue();
        this.timeMode = timeMode;
        apply();
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        value = currentValue();
        this.formatter = formatter;
        installFormatters();
        apply();
    }

    public void setDefaultValue(TimeEntity value) {
        if (value == null) {
            return;
        }
        this.value = TimeEntity.target(clamp(value.getHour(), 0, 23), clamp(value.getMinute(), 0, 59),
                clamp(value.getSecond(), 0, 59));
        apply();
    }

    /**
     * Whether turning a wheel moves the wheels after it back to their first item. The range here is
     * always the whole day, so no wheel's items ever change and the setting has nothing to act on.
     */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    /** Selected hour, 0 to 23 in every mode. */
    public int getSelectedHour() {
        Integer hour = hourWheel.getCurrentItem();
        if (!isTwelveHour()) {
            return hour;
        }
        boolean pm = PM.equals(meridiemWheel.getCurrentItem());
        return hour % 12 + (pm ? 12 : 0);
    }

    public int getSelectedMinute() {
        return minuteWheel.<Integer>getCurrentItem();
    }

    /** Selected second; 0 in the modes without a second wheel. */
    public int getSelectedSecond() {
        boolean hasSecond = timeMode == MODE_HOUR_24_HAS_SECOND || timeMode == MODE_HOUR_12_HAS_SECOND;
        return hasSecond ? secondWheel.<Integer>getCurrentItem() : 0;
    }

    private boolean isTwelveHour() {
        return timeMode == MODE_HOUR_12_NO_SECOND || timeMode == MODE_HOUR_12_HAS_SECOND;
    }

    private TimeEntity currentValue() {
        if (hourWheel.getCurrentItem() == null) {
            return value;
        }
        boolean hasSecond = timeMode == MODE_HOUR_24_HAS_SECOND || timeMode == MODE_HOUR_12_HAS_SECOND;
        return TimeEntity.target(getSelectedHour(), getSelectedMinute(),
                hasSecond ? secondWheel.<Integer>getCurrentItem() : value.getSecond());
    }

    private void apply() {
        boolean twelve = isTwelveHour();
        boolean none = timeMode == MODE_NONE;
        boolean hasSecond = timeMode == MODE_HOUR_24_HAS_SECOND || timeMode == MODE_HOUR_12_HAS_SECOND;
        meridiemWheel.setVisibility(twelve ? VISIBLE : GONE);
        hourWheel.setVisibility(none ? GONE : VISIBLE);
        hourLabel.setVisibility(none ? GONE : VISIBLE);
        minuteWheel.setVisibility(none ? GONE : VISIBLE);
        minuteLabel.setVisibility(none ? GONE : VISIBLE);
        secondWheel.setVisibility(hasSecond ? VISIBLE : GONE);
        secondLabel.setVisibility(hasSecond ? VISIBLE : GONE);

        int hour = value.getHour();
        if (twelve) {
            hourWheel.setData(range(1, 12));
            hourWheel.setDefaultValue(hour % 12 == 0 ? 12 : hour % 12);
            meridiemWheel.setDefaultValue(hour < 12 ? AM : PM);
        } else {
            hourWheel.setData(range(0, 23));
            hourWheel.setDefaultValue(hour);
        }
        minuteWheel.setDefaultValue(value.getMinute());
        secondWheel.setDefaultValue(value.getSecond());
    }

    private static List<Integer> range(int min, int max) {
        List<Integer> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i);
        }
        return list;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
