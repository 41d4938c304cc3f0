/*
 * Lets the user pick a start hour and an end hour from a bottom sheet, with one wheel shared by
 * both fields. Tapping the start or end text makes it the target: the wheel jumps to that field's
 * value, and every later wheel selection is written into it. showWithTimes shows the dialog, fills
 * both fields and targets the start field. Submit validates the pair before passing it to the
 * listener.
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
import com.pelvaren.custom.wheelview.Wheel3DView;
import com.pelvaren.custom.wheelview.WheelBean;
import com.pelvaren.custom.wheelview.WheelView;
import com.pelvaren.custom.widget.ViewBinder;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectBusinessTimeDialog extends BaseBottomDialog {

    public ViewBinder binder;
    public Wheel3DView wheelView;
    /**
     * The text field that wheel selections are written into; null until one of the two fields is
     * tapped.
     */
    public TextView selectedView;

    public SelectBusinessTimeDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_business_time, null);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        binder = new ViewBinder(contentView);
        wheelView = (Wheel3DView) binder.getView(R.id.wv_time);
        binder.addOnClickListener(R.id.tv_left);
        binder.addOnClickListener(R.id.tv_right);
        binder.addOnClickListener(R.id.tv_cancel);
        binder.addOnClickListener(R.id.tv_submit);
        binder.setOnClickListener(this::onClick);

        List<String> timeList = new ArrayList<>();
        // Produces 24 entries, 00:00 through 23:00, all on the hour.
        for (int i = 0; i < 24; i++) {
            timeList.add(String.format("%02d:00", i));
        }

        wheelView.setDataArray(timeList.toArray(new String[0]));
        wheelView.setUseVibrator(true);
        wheelView.setOnItemSelectedListener(this::onWheelSelected);
    }

    private void onClick(View v) {
        if (R.id.tv_left == v.getId()) {
            selectedView = binder.getTextView(R.id.tv_left);
            binder.setSelected(R.id.tv_left, true);
            binder.setSelected(R.id.tv_right, false);
            // The wheel moves to the text of the newly targeted field, so switching fields shows
            // that field's current value.
            wheelView.setSelectPositionByTitle(selectedView.getText());
        } else if (R.id.tv_right == v.getId()) {
            selectedView = binder.getTextView(R.id.tv_right);
            binder.setSelected(R.id.tv_left, false);
            binder.setSelected(R.id.tv_right, true);
            wheelView.setSelectPositionByTitle(selectedView.getText());
        } else if (R.id.tv_cancel == v.getId()) {
            dismiss();
        } else if (R.id.tv_submit == v.getId()) {
            if (listener != null) {
                String start = binder.getTextView(R.id.tv_left).getText().toString();
                if (TextUtils.isEmpty(start)) {
                    ToasterHelper.showInfoToast("请选择开始时间");
                    return;
                }
                String end = binder.getTextView(R.id.tv_right).getText().toString();
                if (TextUtils.isEmpty(end)) {
                    ToasterHelper.showInfoToast("请选择结束时间");
                    return;
                }
                // Zero-padded HH:mm strings sort in time order, so a string compare works.
                // Example: start 09:00 with end 10:00 passes, while equal values such as the
                // default 00:00 pair are rejected.
                if (end.compareTo(start) <= 0) {
                    ToasterHelper.showInfoToast("结束时间必须要大于开始时间");
                    return;
                }
                // Dismisses before the callback. With no listener, submit only dismisses.
                dismiss();
                listener.onTimeSelected(start, end);
            } else {
                dismiss();
            }
        }
    }

    private void onWheelSelected(WheelView wheelView, WheelBean wheelBean, int position) {
        // Wheel changes are ignored until a field has been targeted.
        if (selectedView != null) {
            selectedView.setText(wheelBean.getTitle());
        }
    }

    public void showWithTimes(CharSequence startTime, CharSequence endTime, OnSelectTimeListener l) {
        // binder is only assigned in onViewCreated, and the lines below depend on it once show()
        // returns.
        if (!isShowing()) show();
        this.listener = l;
        // Empty inputs default to 00:00 in both fields.
        binder.setText(R.id.tv_left, TextUtils.isEmpty(startTime) ? "00:00" : startTime);
        binder.setText(R.id.tv_right, TextUtils.isEmpty(endTime) ? "00:00" : endTime);
        // The simulated tap targets the start field and moves the wheel to its value.
        binder.getTextView(R.id.tv_left).performClick();
    }

    public interface OnSelectTimeListener {

        void onTimeSelected(String start, String end);

    }

    public OnSelectTimeListener listener;

}
