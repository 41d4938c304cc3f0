/*
 * Turns raw touches into either a tap or a timed recording and reports both through
 * OnCaptureListener. Touch handling, the two posted runnables and onDraw share longPressed,
 * recording and recordStart. ACTION_DOWN schedules startRecording, and a release within
 * LONG_PRESS_DELAY removes it and clicks instead. Once a recording has started, tick reposts
 * itself until a release or MAX_DURATION ends it.
 */
package com.pelvaren.camera.widget.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvaren.camera.listener.OnCaptureListener;

/**
 * The round shutter button. A tap calls onBindCamera. Holding it for LONG_PRESS_DELAY starts a
 * recording (onCaptureStart), ticks every second (onCaptureInterval), and ends on release
 * (onCaptureStop) or after MAX_DURATION (onCaptureFinish); sliding up meanwhile zooms
 * (onCaptureZoom). While recording a ring shows the time used.
 */
public class CaptureButton extends View {
    public static final long LONG_PRESS_DELAY = 500;
    public static final long MAX_DURATION = 10_000;
    private static final long INTERVAL = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Ring width is 4 dp converted to pixels, for example 12 px at density 3.
     */
    private final float strokeWidth;
    private OnCaptureListener listener;

    /**
     * longPressed: this press became a recording, so its release is no tap.
     */
    private boolean longPressed;
    private boolean recording;
    private long recordStart;
    private float downY;

    /**
     * Kept as fields so that removeCallbacks finds the same instances that postDelayed queued.
     */
    private final Runnable startRecordingRunnable = this::startRecording;
    private final Runnable tickRunnable = this::tick;

    public CaptureButton(Context context) {
        super(context);
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setCaptureListener(OnCaptureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                longPressed = false;
                setPressed(true);
                // Fires only if no UP or CANCEL removes it within LONG_PRESS_DELAY ms.
                postDelayed(startRecordingRunnable, LONG_PRESS_DELAY);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording && listener != null) {
                    // Zoom grows with upward travel measured in button heights: down at y=200, now
                    // at y=50, with height 150, gives rise 150 and zoom 2.0; moving below the
                    // start point keeps the zoom at 1.
                    float rise = Math.max(0, downY - event.getY());
                    listener.onCaptureZoom(1 + rise / Math.max(1, getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startRecordingRunnable);
                setPressed(false);
                if (recording) {
                    endRecording();
                    if (listener != null) listener.onCaptureStop();
                } else if (!longPressed) {
                    performClick();
                }
                return true;
            // A cancel stops a running recording but never counts as a tap.
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecordingRunnable);
                setPressed(false);
                if (recording) {
                    endRecording();
                    if (listener != null) listener.onCaptureStop();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onBindCamera();
            // With a listener set, the click counts as handled even when no OnClickListener is
            // attached.
            return true;
        }
        return handled;
    }

    private void startRecording() {
        longPressed = true;
        recording = true;
        recordStart = SystemClock.uptimeMillis();
        if (listener != null) listener.onCaptureStart(MAX_DURATION);
        postDelayed(tickRunnable, INTERVAL);
        invalidate();
    }

    private void tick() {
        long elapsed = SystemClock.uptimeMillis() - recordStart;
        if (elapsed >= MAX_DURATION) {
            endRecording();
            if (listener != null) listener.onCaptureFinish();
            return;
        }
        if (listener != null) listener.onCaptureInterval(elapsed);
        invalidate();
        // The last wait is shortened so the finish lands at MAX_DURATION: at 9500 ms elapsed the
        // next tick comes after 500 ms, not 1000.
        postDelayed(tickRunnable, Math.min(INTERVAL, MAX_DURATION - elapsed));
    }

    private void endRecording() {
        recording = false;
        removeCallbacks(tickRunnable);
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The inner circle follows the pressed state.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending posts so nothing fires on a detached view; the listener gets no stop call
        // here.
        removeCallbacks(startRecordingRunnable);
        endRecording();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Leaves room for the stroke: a 216 px button with a 12 px stroke gives a radius of 96.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        if (radius <= 0) return;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        if (recording) {
            paint.setColor(Color.RED);
            canvas.drawCircle(centerX, centerY, radius * 0.5f, paint);
            // Share of MAX_DURATION used, drawn clockwise from the top (-90 degrees); 4000 ms
            // sweeps 144 degrees. The arc is only redrawn on each tick, so it advances in steps.
            float share = Math.min(1f, (SystemClock.uptimeMillis() - recordStart) / (float) MAX_DURATION);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GREEN);
            arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(arcRect, -90, 360 * share, false, paint);
        } else {
            paint.setColor(isPressed() ? Color.LTGRAY : Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius * 0.8f, paint);
        }
    }
}
