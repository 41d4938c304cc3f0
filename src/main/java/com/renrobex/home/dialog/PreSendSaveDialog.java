/*
 * Centered dialog for saving a draft, with a draft reminder time and, for Enums.DraftType.NONE, a
 * scheduled send time. Times are kept in whole seconds and multiplied by 1000 only for display.
 * The layout is configured per draft type in onViewCreated; showWithListener must come after it so
 * the time views exist, and it seeds both times six minutes ahead. Choices reach the caller
 * through OnSelectListener as a SubmitType plus a time.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.dialog.SelectDateHourMinuteDialog;
import com.renrobex.home.R;
import com.pelvaren.custom.utils.TimeUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

// 发送前保存草稿对话框
public class PreSendSaveDialog extends BaseCenterDialog {
    /**
     * Fixed at construction and read in onViewCreated and both update methods to pick the titles,
     * visible rows, submit action and whether a picked time is reported at once.
     */
    public final Enums.DraftType draftType;
    public OnSelectListener listener;
    /**
     * Both hold seconds since the epoch, the same unit handed to the picker dialogs.
     */
    public long draftTime;
    public long scheduledTime;
    public TextView draftTimeView;
    public TextView scheduledTimeView;

    public PreSendSaveDialog(@NonNull Context context, Enums.DraftType draftType) {
        super(context);
        this.draftType = draftType;
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_pre_send_save, null);
    }

    private void onOnlySaveDraftClick(View view) {
        dismiss();
        if (listener != null) {
            // Only-save reports time 0, so no reminder time is attached.
            listener.onSelect(SubmitType.ONLY_SAVE_DRAFT, 0);
        }
    }

    private void onSaveDraftRemindClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onSelect(SubmitType.SAVE_DRAFT_REMIND, draftTime);
        }
    }

    private void onDraftTimeClick(View view) {
        // Passes the current draft time and the current moment in seconds to the picker; the
        // chosen value comes back through updateDraftTime.
        new SelectDateHourMinuteDialog(getContext(), "设置草稿提醒时间", true).showWithRange(draftTime, System.currentTimeMillis() / 1000, this::updateDraftTime);
    }

    private void updateDraftTime(long time) {
        draftTime = time;
        draftTimeView.setText(TimeUtils.formatMillis(time * 1000, "MM月dd日 HH:mm"));

        // For NONE the pick is reported immediately without dismissing; for other types it is only
        // stored until the submit button sends draftTime.
        if (draftType == Enums.DraftType.NONE) {
            if (listener != null) {
                listener.onSelect(SubmitType.SAVE_DRAFT_REMIND, draftTime);
            }
        }
    }

    private void onScheduledTimeClick(View view) {
        new SelectDateHourMinuteDialog(getContext(), "设置定时发送时间", true).showWithRange(scheduledTime, System.currentTimeMillis() / 1000, this::updateScheduledTime);
    }

    private void updateScheduledTime(long time) {
        scheduledTime = time;
        scheduledTimeView.setText(TimeUtils.formatMillis(time * 1000, "MM月dd日 HH:mm"));

        if (draftType == Enums.DraftType.NONE) {
            if (listener != null) {
                listener.onSelect(SubmitType.SCHEDULED_TIME, scheduledTime);
            }
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        TextView titleView = view.findViewById(R.id.tv_title);
        TextView subtitleView = view.findViewById(R.id.tv_subtitle);

        if (draftType == Enums.DraftType.DRAFT) {
            titleView.setText("草稿箱");
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("草稿定时");
            subtitleView.setVisibility(View.GONE);
        }

        LinearLayout scheduledLayout = view.findViewById(R.id.ll_scheduled);
        // Only NONE makes the scheduled row visible; other types keep whatever visibility the
        // layout declares.
        if (draftType == Enums.DraftType.NONE) {
            scheduledLayout.setVisibility(View.VISIBLE);
        }

        scheduledTimeView = view.findViewById(R.id.tv_scheduled_time);
        scheduledTimeView.setOnClickListener(this::onScheduledTimeClick);

        draftTimeView = view.findViewById(R.id.tv_time);
        draftTimeView.setOnClickListener(this::onDraftTimeClick);

        TextView submitView = view.findViewById(R.id.tv_submit);
        if (draftType == Enums.DraftType.DRAFT) {
            submitView.setText("稍后发送，保存草稿");
            submitView.setOnClickListener(this::onSaveDraftRemindClick);
        } else {
            submitView.setText("仅保存草稿");
            submitView.setOnClickListener(this::onOnlySaveDraftClick);
        }
    }

    public void showWithListener( OnSelectListener listener) {
        if (!isShowing()) {
            show();
        }

        this.listener = listener;
        // 360000 ms is six minutes; with the clock at 1,000,000 ms this gives 1,360,000 ms, stored
        // as 1360 s in both fields.
        long time = System.currentTimeMillis() + 360000L;
        scheduledTime = draftTime = time / 1000;
        draftTimeView.setText(TimeUtils.formatMillis(time, "MM月dd日 HH:mm"));
        // Both times are equal here, so the scheduled label copies the already formatted draft
        // label.
        scheduledTimeView.setText(draftTimeView.getText());
    }


    public interface OnSelectListener {
        void onSelect(SubmitType type, long time);
    }

    public enum SubmitType {
        SAVE_DRAFT_REMIND, SCHEDULED_TIME, ONLY_SAVE_DRAFT
    }
}
