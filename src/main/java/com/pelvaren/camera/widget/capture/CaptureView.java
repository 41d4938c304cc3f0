package com.pelvaren.camera.widget.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvaren.camera.listener.OnCaptureListener;
import com.pelvaren.camera.listener.OnEventListener;

/**
 * The controls laid over the camera preview: a top bar with return (RETURN) and flash
 * (FLASH_SWITCH), the CaptureLayout at the bottom, and a full-screen view of the last picture in
 * the result state. All button events go to one OnEventListener.
 */
public class CaptureView extends FrameLayout {
    private final ImageView pictureView;
    private final TextView flashButton;
    private final CaptureLayout captureLayout;
    private OnEventListener eventListener;

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pictureView.setBackgroundColor(Color.BLACK);
        pictureView.setVisibility(GONE);
        addView(pictureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addTopButton(context, "返回", Gravity.TOP | Gravity.START, CaptureLayout.EventType.RETURN);
        flashButton = addTopButton(context, "", Gravity.TOP | Gravity.END, CaptureLayout.EventType.FLASH_SWITCH);
        setFlashState(false);

        captureLayout = new CaptureLayout(context);
        captureLayout.setEventListener(this::dispatch);
        addView(captureLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(120), Gravity.BOTTOM));
    }

    public void setEventListener(OnEventListener listener) {
        this.eventListener = listener;
    }

    public void setCaptureListener(OnCaptureListener listener) {
        captureLayout.setCaptureListener(listener);
    }

    /**
     * Whether the result state offers a confirm button.
     */
    public void setUseConfirmButton(boolean useConfirmButton) {
        captureLayout.setUseConfirmButton(useConfirmButton);
    }

    public void setFlashState(boolean isOn) {
        flashButton.setText(isOn ? "闪光灯：开" : "闪光灯：关");
    }

    /**
     * Shows the picture over the preview; with showResult the bar switches to the result state.
     * A null bitmap shows black.
     */
    public void showPicture(@Nullable Bitmap bitmap, boolean showResult) {
        pictureView.setImageBitmap(bitmap);
        pictureView.setVisibility(VISIBLE);
        if (showResult) {
            setLayoutState(CaptureLayout.STATE_RESULT);
        }
    }

    /**
     * Offers the next shot: the result bar gains the continue button.
     */
    public void restartCapture() {
        captureLayout.offerContinue();
    }

    /**
     * CaptureLayout.STATE_CAMERA (1) hides the picture; STATE_RESULT (2) shows the result bar and
     * hides the flash switch. Other values are ignored.
     */
    public void setLayoutState(int state) {
        if (state != CaptureLayout.STATE_CAMERA && state != CaptureLayout.STATE_RESULT) return;
        captureLayout.setLayoutState(state);
        boolean camera = state == CaptureLayout.STATE_CAMERA;
        if (camera) {
            pictureView.setImageBitmap(null);
            pictureView.setVisibility(GONE);
        }
        flashButton.setVisibility(camera ? VISIBLE : GONE);
    }

    private TextView addTopButton(Context context, String text, int gravity, CaptureLayout.EventType eventType) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(16);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> dispatch(eventType));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void dispatch(CaptureLayout.EventType eventType) {
        if (eventListener != null) {
            eventListener.onEvent(eventType);
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
