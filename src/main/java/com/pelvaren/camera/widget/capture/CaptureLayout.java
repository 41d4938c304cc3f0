package com.pelvaren.camera.widget.capture;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvaren.camera.listener.OnCaptureListener;
import com.pelvaren.camera.listener.OnEventListener;

/**
 * The bar under the preview. In the camera state it holds the close button (LEFT) and the capture
 * button; in the result state the retake button (CANCEL), the confirm button (CONFIRM) when used
 * and, once the next shot is offered, the continue button (CONTINUE).
 */
public class CaptureLayout extends FrameLayout {

    /**
     * The button events of the capture screen. RETURN and FLASH_SWITCH come from the top bar of
     * CaptureView.
     */
    public enum EventType {
        LEFT, RETURN, CONFIRM, CANCEL, CONTINUE, FLASH_SWITCH
    }

    public static final int STATE_CAMERA = 1;
    public static final int STATE_RESULT = 2;

    private final TextView leftButton;
    private final CaptureButton captureButton;
    private final TextView cancelButton;
    private final TextView continueButton;
    private final TextView confirmButton;

    private OnEventListener eventListener;
    private int state = STATE_CAMERA;
    private boolean useConfirmButton = true;
    private boolean continueOffered;

    public CaptureLayout(Context context) {
        super(context);
        int buttonSize = dp(72);
        captureButton = new CaptureButton(context);
        addView(captureButton, new LayoutParams(buttonSize, buttonSize, Gravity.CENTER));

        leftButton = addTextButton(context, "关闭", Gravity.START | Gravity.CENTER_VERTICAL, EventType.LEFT);
        cancelButton = addTextButton(context, "重拍", Gravity.START | Gravity.CENTER_VERTICAL, EventType.CANCEL);
        continueButton = addTextButton(context, "继续拍摄", Gravity.CENTER, EventType.CONTINUE);
        confirmButton = addTextButton(context, "完成", Gravity.END | Gravity.CENTER_VERTICAL, EventType.CONFIRM);
        updateButtons();
    }

    public void setEventListener(OnEventListener listener) {
        this.eventListener = listener;
    }

    public void setCaptureListener(OnCaptureListener listener) {
        captureButton.setCaptureListener(listener);
    }

    public void setUseConfirmButton(boolean useConfirmButton) {
        this.useConfirmButton = useConfirmButton;
        updateButtons();
    }

    /**
     * STATE_CAMERA or STATE_RESULT; other values are ignored. Each change withdraws the continue
     * button.
     */
    public void setLayoutState(int state) {
        if (state != STATE_CAMERA && state != STATE_RESULT) return;
        this.state = state;
        continueOffered = false;
        updateButtons();
    }

    /**
     * Adds the continue button to the result state.
     */
    public void offerContinue() {
        continueOffered = true;
        updateButtons();
    }

    private void updateButtons() {
        boolean camera = state == STATE_CAMERA;
        leftButton.setVisibility(camera ? VISIBLE : GONE);
        captureButton.setVisibility(camera ? VISIBLE : GONE);
        cancelButton.setVisibility(camera ? GONE : VISIBLE);
        continueButton.setVisibility(!camera && continueOffered ? VISIBLE : GONE);
        confirmButton.setVisibility(!camera && useConfirmButton ? VISIBLE : GONE);
    }

    private TextView addTextButton(Context context, String text, int gravity, EventType eventType) {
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

    private void dispatch(EventType eventType) {
        if (eventListener != null) {
            eventListener.onEvent(eventType);
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
