/*
 * play() shows the dialog, resets the controls, registers the dialog as the manager's listener and
 * starts playback. onStart sets the bar's range and starts a main-thread polling loop. The loop
 * reposts itself every 300 ms while the dialog is shown and audio is playing. A drag takes effect
 * only when the finger lifts. Completion fills the bar and dismisses. Dismissing cancels polling
 * and detaches from the manager before stopping it.
 */
package com.pelvaren.custom.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.custom.manager.MediaPlayerManager;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.Locale;

/**
 * A small centred player for a recording: a play/pause button, a progress bar that can be
 * dragged, and the elapsed and total time. Closing it stops playback.
 */
public class PlayerDialog extends BaseCenterDialog implements MediaPlayerManager.PlayListener {

    private static final long PROGRESS_INTERVAL = 300L;

    private final MediaPlayerManager playerManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can cancel whichever post is pending.
     */
    private final Runnable progressTask = this::updateProgress;
    private TextView playButton;
    private SeekBar seekBar;
    private TextView timeText;
    /**
     * True while the finger is on the seek bar. Polling then leaves the bar alone, so a drag is
     * not overwritten.
     */
    private boolean tracking;

    public PlayerDialog(@NonNull Context context, @NonNull MediaPlayerManager playerManager) {
        super(context);
        this.playerManager = playerManager;
        int padding = dp(16);
        paddingLeft = padding;
        paddingRight = padding;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is cleared before stop(), so later manager callbacks no longer reach this
        // dismissed dialog.
        handler.removeCallbacks(progressTask);
        playerManager.setPlayListener(null);
        playerManager.stop();
    }

    @NonNull
    @Override
    public View createContentView() {
        Context context = getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        panel.setBackground(background);

        playButton = new TextView(context);
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        playButton.setTextColor(0xFF2B7CF6);
        playButton.setPadding(0, 0, dp(8), 0);
        // The label starts as the pause label, because playback begins as soon as play() runs.
        playButton.setText("暂停");
        playButton.setOnClickListener(v -> togglePause());
        panel.addView(playButton);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags update the time here; the code's own setProgress calls show the time
                // themselves.
                if (fromUser) {
                    showTime(progress, playerManager.getDuration());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tracking = false;
                // Seeks once, on release, to the final bar value.
                playerManager.seekTo(bar.getProgress());
            }
        });
        // Zero width with weight 1 makes the bar fill the space between the button and the time.
        panel.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        timeText.setTextColor(0xFF333333);
        panel.addView(timeText);
        // Shows "00:00/00:00" until the duration is known.
        showTime(0, 0);
        return panel;
    }

    /**
     * Shows the dialog and plays source from the start.
     *
     * @param looping whether to start over at the end
     */
    public void play(@Nullable String source, boolean looping) {
        // Calling play() again while the dialog is shown restarts it with the new source.
        if (!isShowing()) {
            show();
        }
        playButton.setText("暂停");
        seekBar.setProgress(0);
        showTime(0, 0);
        playerManager.setPlayListener(this);
        playerManager.play(source, looping);
    }

    private void togglePause() {
        if (playerManager.isPlaying()) {
            playerManager.pause();
            playButton.setText("播放");
        } else {
            playerManager.resume();
            playButton.setText("暂停");
            // updateProgress stops reposting once playback pauses, so resuming must restart the
            // loop.
            scheduleProgress();
        }
    }

    @Override
    public void onStart(int duration) {
        // A negative duration is clamped to 0, so the bar's max stays valid.
        seekBar.setMax(Math.max(duration, 0));
        showTime(0, duration);
        scheduleProgress();
    }

    @Override
    public void onComplete() {
        handler.removeCallbacks(progressTask);
        seekBar.setProgress(seekBar.getMax());
        showTime(seekBar.getMax(), seekBar.getMax());
        dismiss();
    }

    @Override
    public void onError() {
        handler.removeCallbacks(progressTask);
        // Polling stops, and the time is replaced with the failure label.
        timeText.setText("播放失败");
    }

    private void scheduleProgress() {
        // Removing before posting keeps at most one pending task, so updates never run twice per
        // interval.
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    private void updateProgress() {
        // Ends the loop without reposting when the dialog has closed or playback is paused or
        // stopped.
        if (!isShowing() || !playerManager.isPlaying()) {
            return;
        }
        if (!tracking) {
            int position = playerManager.getCurrentPosition();
            seekBar.setProgress(position);
            showTime(position, playerManager.getDuration());
        }
        handler.postDelayed(progressTask, PROGRESS_INTERVAL);
    }

    private void showTime(int position, int duration) {
        timeText.setText(formatTime(position) + "/" + formatTime(duration));
    }

    @NonNull
    static String formatTime(int millis) {
        // Worked example: 125500 ms is 125 s, which gives "02:05". A negative value gives "00:00".
        // Minutes do not roll into hours, so 3600000 gives "60:00".
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private int dp(float value) {
        // Truncates the float. For example, 8 dp at density 1.5 gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
