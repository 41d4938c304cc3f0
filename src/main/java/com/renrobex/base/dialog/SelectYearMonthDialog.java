/*
 * Shows a bottom dialog with a two-wheel picker for a year and a month, returning the selected
 * WheelBean pair on submit. onViewCreated fills both wheels and wires the cancel and submit
 * buttons. showWithInitValues shows the dialog, stores the listener and pre-selects both wheels,
 * dropping a leading zero from the month so it matches the unpadded wheel values.
 */
package com.renrobex.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.renrobex.base.R;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.custom.wheelview.WheelBean;
import com.pelvaren.custom.wheelview.WheelView;
import com.pelvaren.custom.wheelview.WheelViewPicker;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectYearMonthDialog extends BaseBottomDialog {
    public ViewBinder viewBinder;
    public WheelViewPicker wheelPicker;
    public OnSelectTimeListener listener;

    public SelectYearMonthDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_year_month, null);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);

        viewBinder = new ViewBinder(inflate);
        wheelPicker = (WheelViewPicker) viewBinder.getView(R.id.wvp_time);

        viewBinder.addOnClickListener(R.id.tv_cancel);
        viewBinder.addOnClickListener(R.id.tv_submit);
        viewBinder.setOnClickListener(this::onActionClick);

        // 年份
        int year = TimeUtils.getCalendarField(1);
        // With N taken from the calendar field, the year wheel holds N-4 through N+5, each with
        // its plain number as the value.
        year = year - 5;
        List<WheelBean> yearBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            int addYear = year + i + 1;
            WheelBean option = new WheelBean(String.format("%d年", addYear), "" + addYear);
            yearBeanList.add(option);
        }
        wheelPicker.setData(0, yearBeanList);
        wheelPicker.setOnItemSelectedListener(0, SelectYearMonthDialog::onYearChanged);

        // 月
        List<WheelBean> monthBeanList = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            WheelBean option = new WheelBean(String.format("%d月", month), "" + month);
            monthBeanList.add(option);
        }
        wheelPicker.setData(1, monthBeanList);
        wheelPicker.setOnItemSelectedListener(1, SelectYearMonthDialog::onMonthChanged);

        wheelPicker.setUseVibrator(true);
    }

    private void onActionClick(View view) {
        if (R.id.tv_cancel == view.getId()) {
            dismiss();
        } else if (R.id.tv_submit == view.getId()) {
            if (listener != null) {
                // If no selection array is returned, the listener is not called, but the dialog
                // still closes; the listener, when called, runs before dismiss.
                WheelBean[] wheelBeans = wheelPicker.getSelectValues();
                if (wheelBeans != null) {
                    // Index 0 is the year wheel and index 1 is the month wheel, matching the
                    // setData order.
                    listener.onTimeSelected(wheelBeans[0], wheelBeans[1]);
                }

                dismiss();
            } else {
                dismiss();
            }
        }
    }

    /**
     * The year and month handlers do nothing; the selection is read only on submit.
     */
    public static void onYearChanged(WheelView wheelView, WheelBean option, int index) {

    }

    public static void onMonthChanged(WheelView wheelView, WheelBean option, int index) {

    }

    public void showWithInitValues(CharSequence initYearValue, CharSequence initMonthValue, OnSelectTimeListener onSelectTimeListener) {
        if (!isShowing()) {
            show();
        }

        this.listener = onSelectTimeListener;

        // The year must match a wheel value exactly, meaning the plain number without a suffix.
        wheelPicker.setSelectedValue(0, initYearValue);

        String s = initMonthValue.toString();
        // "03" becomes "3", while "0" and "10" are left unchanged.
        if (s.startsWith("0") && s.length() > 1) {
            s = s.substring(1);
        }

        wheelPicker.setSelectedValue(1, s);
    }

    public interface OnSelectTimeListener {
        void onTimeSelected(@NonNull WheelBean year, @NonNull WheelBean month);
    }
}
