/*
 * Shows a bottom dialog for choosing a start date and an end date with a three-wheel picker (year,
 * month, day) and two text fields. Tapping a field makes it the target dateTextView and moves the
 * wheels to that field's text; each wheel change rewrites the target as year-MM-dd, pulling the
 * day back when the month is shorter. Submit requires both fields to be filled and the end to be
 * no earlier than the start, then dismisses and passes both strings to the listener. showWithRange
 * shows the dialog, seeds any valid initial dates and simulates a tap on the start field so it
 * becomes the target.
 */
package com.renrobex.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.R;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.utils.RegexUtils;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.wheelview.WheelBean;
import com.pelvaren.custom.wheelview.WheelView;
import com.pelvaren.custom.wheelview.WheelViewPicker;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectYearMonthDayDialog extends BaseBottomDialog {
    public static final String DATE_SEPARATOR = "-";

    public OnSelectTimeListener listener;
    public ViewBinder viewBinder;
    public WheelViewPicker wheelPicker;
    public TextView dateTextView;

    public SelectYearMonthDayDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_year_month_day, null);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);

        viewBinder = new ViewBinder(inflate);
        wheelPicker = (WheelViewPicker) viewBinder.getView(R.id.wvp_time);

        viewBinder.addOnClickListener(R.id.tv_left);
        viewBinder.addOnClickListener(R.id.tv_right);
        viewBinder.addOnClickListener(R.id.tv_cancel);
        viewBinder.addOnClickListener(R.id.tv_submit);
        viewBinder.setOnClickListener(this::onActionClick);

        // 年份
        int year = TimeUtils.getCalendarField(1);
        // With N taken from the calendar field, the loop adds entries N-4 through N+5; each label
        // carries the year suffix, while the value is the plain number that syncPickerToText
        // matches.
        year = year - 5;
        List<WheelBean> yearBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int addYear = year + i + 1;
            WheelBean option = new WheelBean(String.format("%d年", addYear), "" + addYear);
            yearBeanList.add(option);
        }
        wheelPicker.setData(0, yearBeanList);
        wheelPicker.setOnItemSelectedListener(0, this::onYearChanged);

        // 月
        List<WheelBean> monthBeanList = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            WheelBean option = new WheelBean(String.format("%d月", month), "" + month);
            monthBeanList.add(option);
        }
        wheelPicker.setData(1, monthBeanList);
        wheelPicker.setOnItemSelectedListener(1, this::onMonthChanged);

        // 日
        List<WheelBean> dayBeanList = new ArrayList<>();
        // The day wheel always lists 1 to 31; days beyond the month's length are corrected in
        // updateDisplayText.
        for (int day = 1; day <= 31; day++) {
            WheelBean option = new WheelBean(String.format("%d日", day), "" + day);
            dayBeanList.add(option);
        }
        wheelPicker.setData(2, dayBeanList);
        wheelPicker.setOnItemSelectedListener(2, this::onDayChanged);

        wheelPicker.setUseVibrator(true);
    }

    private void onActionClick(View view) {
        if (R.id.tv_left == view.getId()) {
            // The tapped field becomes the target of wheel changes and is the only one shown as
            // selected.
            dateTextView = viewBinder.getTextView(R.id.tv_left);
            viewBinder.setSelected(R.id.tv_left, true);
            viewBinder.setSelected(R.id.tv_right, false);

            syncPickerToText();
        } else if (R.id.tv_right == view.getId()) {
            dateTextView = viewBinder.getTextView(R.id.tv_right);
            viewBinder.setSelected(R.id.tv_left, false);
            viewBinder.setSelected(R.id.tv_right, true);

            syncPickerToText();
        } else if (R.id.tv_cancel == view.getId()) {
            dismiss();
        } else if (R.id.tv_submit == view.getId()) {
            if (listener != null) {
                String startTime = viewBinder.getTextView(R.id.tv_left).getText().toString();

                if (TextUtils.isEmpty(startTime)) {
                    ToasterHelper.showInfoToast("请选择开始时间");
                    return;
                }

                String endTime = viewBinder.getTextView(R.id.tv_right).getText().toString();

                if (TextUtils.isEmpty(endTime)) {
                    ToasterHelper.showInfoToast("请选择结束时间");
                    return;
                }

                // A plain string comparison; it follows date order for the zero-padded text that
                // updateDisplayText writes, for example yyyy-09-30 sorting before yyyy-10-01.
                if (endTime.compareTo(startTime) < 0) {
                    ToasterHelper.showInfoToast("结束时间不能小于开始时间");
                    return;
                }

                // The dialog is dismissed before the listener is called; with no listener, submit
                // only dismisses.
                dismiss();
                listener.onTimeSelected(startTime, endTime);
            } else {
                dismiss();
            }
        }
    }

    public final void syncPickerToText() {
        String curSelectedDateTime = dateTextView.getText().toString();
        // Removes one zero after each separator, so a text ending in -05-07 becomes -5-7 and
        // matches the unpadded wheel values; a part such as -10 is unaffected.
        curSelectedDateTime = curSelectedDateTime.replace(String.format("%s0", DATE_SEPARATOR), DATE_SEPARATOR);
        String[] dateArray = curSelectedDateTime.split(DATE_SEPARATOR);

        // Empty text splits into a single part, so the wheels stay where they are until the field
        // holds a full three-part date.
        if (wheelPicker.getWheelViewCount() != dateArray.length || dateArray.length != 3) {
            return;
        }

        wheelPicker.setSelectedValue(0, dateArray[0]);
        wheelPicker.setSelectedValue(1, dateArray[1]);
        wheelPicker.setSelectedValue(2, dateArray[2]);
    }

    private void onYearChanged(WheelView wheelView, WheelBean option, int index) {
        updateDisplayText();
    }

    private void onMonthChanged(WheelView wheelView, WheelBean option, int index) {
        updateDisplayText();
    }

    @SuppressLint("DefaultLocale")
    public final void updateDisplayText() {
        // Nothing is written until a field has been made the target by a tap.
        if (dateTextView == null) {
            return;
        }

        if (wheelPicker.getWheelViewCount() != 3) {
            return;
        }

        WheelView yearWheel = wheelPicker.getWheelView(0);
        WheelBean year = yearWheel.getSelectValue();

        WheelView monthWheel = wheelPicker.getWheelView(1);
        WheelBean month = monthWheel.getSelectValue();

        WheelView dayWheel = wheelPicker.getWheelView(2);
        WheelBean day = dayWheel.getSelectValue();

        if (year == null || month == null || day == null) {
            return;
        }

        int yearValue = year.getIntValue();
        int monthValue = month.getIntValue();
        int dayValue = day.getIntValue();

        // Any zero value stops the update, leaving the field text unchanged.
        if (yearValue == 0 || monthValue == 0 || dayValue == 0) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month value 2 is passed as 1; the day is set to 1 so
        // the date cannot roll into the next month before the maximum is read.
        calendar.set(yearValue, monthValue - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (dayValue > maxDay) {
            // For example, if day 31 is selected in a 30-day month, the day wheel is moved to 30
            // and the text is not written in this pass.
            wheelPicker.setSelectedValue(2, "" + maxDay);
            return;
        }

        // Month 3 and day 7 are written as 03 and 07 after the year value and a separator, keeping
        // every field the same length for the comparison on submit.
        dateTextView.setText(String.format("%s%s%02d%s%02d", year.getValue(), "-", monthValue, "-", dayValue));
    }

    private void onDayChanged(WheelView wheelView, WheelBean option, int index) {
        updateDisplayText();
    }

    public void showWithRange(CharSequence startTimeValue, CharSequence endTimeValue, OnSelectTimeListener onSelectTimeListener) {
        if (!isShowing()) {
            show();
        }

        this.listener = onSelectTimeListener;

        // Only values that pass the date check are copied in; otherwise the field keeps its
        // previous text.
        if (RegexUtils.isValidDate(startTimeValue)) {
            viewBinder.setText(R.id.tv_left, startTimeValue);
        }

        if (RegexUtils.isValidDate(endTimeValue)) {
            viewBinder.setText(R.id.tv_right, endTimeValue);
        }

        // The simulated tap runs the start-field branch of onActionClick, which selects that field
        // and moves the wheels to its date.
        viewBinder.getTextView(R.id.tv_left).performClick();
    }

    public interface OnSelectTimeListener {
        void onTimeSelected(String startTime, String endTime);
    }
}
