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

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Linked year, month and day wheels within a date range. Turning the year or month rebuilds the
 * wheels after it so only dates inside the range (and real days of the month) can be picked.
 */
public class DateWheelLayout extends LinearLayout {

    private static final int MODE_NONE = -1;
    private static final int MODE_YEAR_MONTH_DAY = 0;
    private static final int MODE_YEAR_MONTH = 1;
    private static final int MODE_MONTH_DAY = 2;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;

    private DateEntity startValue = DateEntity.today();
    private DateEntity endValue = DateEntity.yearOnFuture(30);
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        yearLabel = new TextView(context);
        monthLabel = new TextView(context);
        dayLabel = new TextView(context);
        addColumn(yearWheel, yearLabel);
        addColumn(monthWheel, monthLabel);
        addColumn(dayWheel, dayLabel);
        monthWheel.setFormatter(item -> twoDigits((Integer) item));
        dayWheel.setFormatter(item -> twoDigits((Integer) item));
        yearWheel.setOnWheelChangedListener((view, position) -> {
            selectedYear = yearWheel.<Integer>getCurrentItem();
            if (resetWhenLinkage) {
                selectedMonth = minMonth(selectedYear);
                selectedDay = minDay(selectedYear, selectedMonth);
            }
            changeMonth();
        });
        monthWheel.setOnWheelChangedListener((view, position) -> {
            selectedMonth = monthWheel.<Integer>getCurrentItem();
            if (resetWhenLinkage) {
                selectedDay = minDay(selectedYear, selectedMonth);
            }
            changeDay();
        });
        dayWheel.setOnWheelChangedListener((view, position) -> selectedDay = dayWheel.<Integer>getCurrentItem());
        setRange(startValue, endValue);
    }

    private void addColumn(WheelView wheel, TextView label) {
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 0 year-month-day, 1 year-month, 2 month-day, -1 none; hidden wheels keep their value. */
    public void setDateMode(int dateMode) {
        boolean year = dateMode == MODE_YEAR_MONTH_DAY || dateMode == MODE_YEAR_MONTH;
        boolean month = dateMode != MODE_NONE;
        boolean day = dateMode == MODE_YEAR_MONTH_DAY || dateMode == MODE_MONTH_DAY;
        yearWheel.setVisibility(year ? VISIBLE : GONE);
        yearLabel.setVisibility(year ? VISIBLE : GONE);
        monthWheel.setVisibility(month ? VISIBLE : GONE);
        monthLabel.setVisibility(month ? VISIBLE : GONE);
        dayWheel.setVisibility(day ? VISIBLE : GONE);
        dayLabel.setVisibility(day ? VISIBLE : GONE);
    }

    /** Text shown after the year, month and day wheels. */
    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    /** Limits the wheels to dates from startValue to endValue and selects startValue. */
    public void setRange(DateEntity startValue, DateEntity endValue) {
        if (startValue == null) {
            startValue = DateEntity.today();
        }
        if (endValue == null) {
            endValue = DateEntity.yearOnFuture(30);
        }
        if (compare(endValue, startValue) < 0) {
            DateEntity swap = startValue;
            startValue = endValue;
            endValue = swap;
        }
        this.startValue = startValue;
        this.endValue = endValue;
        selectedYear = startValue.getYear();
        selectedMonth = startValue.getMonth();
        selectedDay = startValue.getDay();
        changeYear();
    }

    /** Selects the given date, moved into the range if it lies outside. */
    public void setDefaultValue(DateEntity value) {
        if (value == null) {
            return;
        }
        DateEntity date = value;
        if (compare(date, startValue) < 0) {
            date = startValue;
        } else if (compare(date, endValue) > 0) {
            date = endValue;
        }
        selectedYear = date.getYear();
        selectedMonth = date.getMonth();
        selectedDay = date.getDay();
        changeYear();
    }

    /** Whether turning a wheel moves the wheels after it back to their first item. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    private void changeYear() {
        List<Integer> years = new ArrayList<>();
        for (int y = startValue.getYear(); y <= endValue.getYear(); y++) {
            years.add(y);
        }
        selectedYear = clamp(selectedYear, startValue.getYear(), endValue.getYear());
        yearWheel.setData(years);
        yearWheel.setDefaultValue(selectedYear);
        changeMonth();
    }

    private void changeMonth() {
        int min = minMonth(selectedYear);
        int max = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        selectedMonth = clamp(selectedMonth, min, max);
        monthWheel.setData(range(min, max));
        monthWheel.setDefaultValue(selectedMonth);
        changeDay();
    }

    private void changeDay() {
        int min = minDay(selectedYear, selectedMonth);
        int max = daysInMonth(selectedYear, selectedMonth);
        if (selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth()) {
            max = Math.min(max, endValue.getDay());
        }
        selectedDay = clamp(selectedDay, min, max);
        dayWheel.setData(range(min, max));
        dayWheel.setDefaultValue(selectedDay);
    }

    private int minMonth(int year) {
        return year == startValue.getYear() ? startValue.getMonth() : 1;
    }

    private int minDay(int year, int month) {
        return year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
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

    private static int compare(DateEntity a, DateEntity b) {
        long x = a.getYear() * 10000L + a.getMonth() * 100L + a.getDay();
        long y = b.getYear() * 10000L + b.getMonth() * 100L + b.getDay();
        return Long.compare(x, y);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
