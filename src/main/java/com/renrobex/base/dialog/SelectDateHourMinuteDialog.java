/*
 * Lets the user pick a day, hour and minute from a three-column wheel and returns the choice as
 * epoch seconds. showWithRange seeds the selection and an optional lower bound through
 * initTimeValues. Each column change then goes through onColumnChanged, which, when limitBorder is
 * set, snaps the wheels back to the bound instead of accepting an earlier time. The accepted day
 * start, hour and minute are kept in fields that submit combines, and setAnchorDate decides which
 * seconds value is added.
 */
package com.renrobex.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrobex.base.R;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.wheelview.WheelBean;
import com.pelvaren.custom.wheelview.WheelView;
import com.pelvaren.custom.wheelview.WheelViewPicker;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDateHourMinuteDialog extends BaseBottomDialog {

    public ViewBinder binder;

    public SelectDateHourMinuteDialog(Context context, boolean limitBorder) {
        this(context, null, limitBorder);
    }

    public SelectDateHourMinuteDialog(Context context, String title, boolean limitBorder) {
        // The defaults give 365 day items: 182 before today, today, and 182 after.
        this(context, title, limitBorder, 365, 182);
    }

    public SelectDateHourMinuteDialog(Context context, @Nullable String title, boolean limitBorder, int maxDays, int preDays) {
        super(context);
        this.title = title;
        this.limitBorder = limitBorder;
        this.maxDays = maxDays;
        this.preDays = preDays;
    }


    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_date_hour_minute, null);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binder = new ViewBinder(contentView);

        TextView tvTitle = (TextView) binder.getView(R.id.tv_title);
        timePicker = (WheelViewPicker) binder.getView(R.id.wvp_time);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        binder.addOnClickListener(R.id.tv_cancel);
        binder.addOnClickListener(R.id.tv_submit);
        binder.setOnClickListener(this::onClick);

        // Wheel values carry the numbers: midnight epoch millis for days, and plain integers for
        // hours and minutes. setSelectedValue later matches these values as strings.
        List<WheelBean> dayList = buildDayItems();
        timePicker.setData(0, dayList);
        timePicker.setOnItemSelectedListener(0, this::onDayChanged);

        List<WheelBean> hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourList.add(new WheelBean(String.format("%02d", i), i + ""));
        }
        timePicker.setData(1, hourList);
        timePicker.setOnItemSelectedListener(1, this::onHourChanged);

        List<WheelBean> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteList.add(new WheelBean(String.format("%02d", i), i + ""));
        }
        timePicker.setData(2, minuteList);
        timePicker.setOnItemSelectedListener(2, this::onMinuteChanged);

        timePicker.setUseVibrator(true);
    }

    /**
     * Each item is i - preDays days from today's local midnight, so the offsets run from -preDays
     * to maxDays - preDays - 1; with the defaults that is -182 to 182. The offset-0 item gets the
     * fixed label and the others get a month-day label. Every value is that day's midnight in
     * millis. The calendar is reset to the base time on each pass so the offsets do not
     * accumulate.
     */
    public final List<WheelBean> buildDayItems() {
        List<WheelBean> dayList = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long time = instance.getTimeInMillis();

        for (int i = 0; i < maxDays; i++) {
            instance.setTimeInMillis(time);
            int dayOffset = i - preDays;
            instance.add(Calendar.DAY_OF_YEAR, dayOffset);
            long date = instance.getTimeInMillis();
            dayList.add(new WheelBean((dayOffset == 0 ? "今天" : TimeUtils.formatMillis(date, "MM月dd日")), +date + ""));
        }
        return dayList;
    }

    private void onClick(View v) {
        if (R.id.tv_cancel == v.getId()) {
            dismiss();
        } else if (R.id.tv_submit == v.getId()) {
            if (listener != null) {
                // Dismisses before the callback. With no listener, submit only dismisses.
                dismiss();
                // selected time in seconds, without the seconds part
                long result = dayStartMillis / 1000 + selectedHour * 3600 + selectedMinute * 60;
                // With an anchor set, the seconds come from the current clock when the chosen
                // minute equals the anchor, and otherwise from the seeded selectedSecond. Without
                // an anchor the result ends on :00. Example: an anchor of 960 and a chosen result
                // of 960 adds the current second.
                if (anchorTime > 0) {
                    int second = Calendar.getInstance().get(Calendar.SECOND);
                    listener.onTimeSelected(result + (anchorTime != result ? selectedSecond : second));
                } else {
                    listener.onTimeSelected(result);
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * These handlers ignore their arguments; onColumnChanged reads the column's selection itself.
     */
    private void onDayChanged(WheelView wheelView, WheelBean wheelBean, int position) {
        onColumnChanged(0);
    }

    private void onHourChanged(WheelView wheelView, WheelBean wheelBean, int position) {
        onColumnChanged(1);
    }

    private void onMinuteChanged(WheelView wheelView, WheelBean wheelBean, int position) {
        onColumnChanged(2);
    }

    /**
     * Only a passing selection is stored in its field. A failing one resets the wheels and keeps
     * the previous value. Both sides of the check are built the same way, from a day start plus an
     * hour and a minute.
     */
    @SuppressLint("DefaultLocale")
    public final void onColumnChanged(int col) {
        if (col == 0) {
            WheelView wheelView = timePicker.getWheelView(0);
            WheelBean wheelBean = wheelView.getSelectValue();
            if (wheelBean == null) return;
            long date = 0;
            try {
                date = Long.parseLong(wheelBean.getValue().toString());
            } catch (NumberFormatException ignored) {
            }
            // A missing or unparsable day value leaves dayStartMillis untouched.
            if (date == 0) return;
            if (limitBorder) {
                long current = date + 3600L * selectedHour + 60L * selectedMinute;
                long cmp = minDayStartMillis + 3600L * minHour + 60L * minMinute;
                if (current < cmp) {
                    // Moving the day below the bound resets all three columns to the bound. An
                    // hour change resets the hour and minute, and a minute change resets only the
                    // minute.
                    timePicker.setSelectedValue(0, minDayStartMillis + "");
                    timePicker.setSelectedValue(1, minHour + "");
                    timePicker.setSelectedValue(2, minMinute + "");
                    return;
                }
            }
            dayStartMillis = date;
        } else if (1 == col) {
            WheelView wheelView = timePicker.getWheelView(1);
            WheelBean wheelBean = wheelView.getSelectValue();
            if (wheelBean == null) return;
            int hour = wheelBean.getIntValue();
            if (limitBorder) {
                long current = dayStartMillis + 3600L * hour + 60L * selectedMinute;
                long cmp = minDayStartMillis + 3600L * minHour + 60L * minMinute;
                if (current < cmp) {
                    timePicker.setSelectedValue(1, minHour + "");
                    timePicker.setSelectedValue(2, minMinute + "");
                    return;
                }
            }
            selectedHour = hour;
        } else if (2 == col) {
            WheelView wheelView = timePicker.getWheelView(2);
            WheelBean wheelBean = wheelView.getSelectValue();
            if (wheelBean == null) return;
            int minute = wheelBean.getIntValue();
            if (limitBorder) {
                long current = dayStartMillis + 3600L * selectedHour + 60L * minute;
                long cmp = minDayStartMillis + 3600L * minHour + 60L * minMinute;
                if (current < cmp) {
                    timePicker.setSelectedValue(2, minMinute + "");
                    return;
                }
            }
            selectedMinute = minute;
        }
    }

    public void setAnchorDate(long anchorDate) {
        // Values of 100 or less clear the anchor. Larger values are cut down to the whole minute,
        // so 125 becomes 120.
        if (anchorDate > 100) {
            anchorTime = anchorDate - (anchorDate % 60);
        } else {
            anchorTime = 0;
        }
    }

    public void showWithRange(long current, long min, OnSelectTimeListener l) {
        if (!isShowing()) show();
        this.listener = l;
        // 当前时间
        long current2 = current < min ? min : current;
        // 时间下限
        long min2 = min;
        // The inputs are epoch seconds and are turned into millis here. Because current was raised
        // to min, current 100 with min 200 selects 200.
        initTimeValues(current2 * 1000, min2 * 1000);
    }

    /**
     * Splits currentTime into hour, minute, second and local midnight, then selects those values
     * in the wheels. The midnight string is built the same way as the day items' values, so it
     * matches an item when that day is inside the built range.
     */
    public final void initTimeValues(long currentTime, long minTime) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(currentTime);
        selectedHour = instance.get(Calendar.HOUR_OF_DAY);
        selectedMinute = instance.get(Calendar.MINUTE);
        selectedSecond = instance.get(Calendar.SECOND);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        dayStartMillis = instance.getTimeInMillis();
        timePicker.setSelectedValue(0, dayStartMillis + "");
        timePicker.setSelectedValue(1, selectedHour + "");
        timePicker.setSelectedValue(2, selectedMinute + "");

        // A minTime of zero or less leaves the bound fields as they were, which is 0 on a fresh
        // dialog.
        if (minTime > 0) {
            instance.setTimeInMillis(minTime);
            minHour = instance.get(Calendar.HOUR_OF_DAY);
            minMinute = instance.get(Calendar.MINUTE);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            minDayStartMillis = instance.getTimeInMillis();
        }
    }

    public interface OnSelectTimeListener {

        void onTimeSelected(long time);

    }

    public OnSelectTimeListener listener;

    /**
     * The accepted hour and minute plus the seeded second. Submit always uses the hour and minute,
     * and uses the second only when an anchor is set.
     */
    public int selectedHour;
    public int selectedMinute;
    public int selectedSecond;

    // 锚点时间
    public long anchorTime;

    // day start
    public long dayStartMillis;

    /**
     * The lower bound used by onColumnChanged when limitBorder is set.
     */
    public int minHour;
    public int minMinute;
    public long minDayStartMillis;

    @Nullable
    public final String title;
    /**
     * Assigned in onViewCreated; initTimeValues uses it, so the view must be built first.
     */
    public WheelViewPicker timePicker;
    public final boolean limitBorder;
    public final int maxDays;
    public final int preDays;

}
