package com.pelvaren.camera.widget.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Drawn over the camera preview: dims everything outside the camera area and outlines the area.
 * With the inner prompt on, it also outlines a band of the inner area height across the area,
 * centred on the line position.
 */
public class CameraAreaView extends View {

    /**
     * How the area is drawn. A null config draws with these defaults.
     */
    public static class CameraAreaConfig {
        /**
         * 0 (no dimming) to 1 (black) outside the area.
         */
        public float maskAlpha = 0.5f;
        public int borderColor = Color.WHITE;
        /**
         * In pixels.
         */
        public float borderWidth = 4f;
    }

    private static final CameraAreaConfig DEFAULT_CONFIG = new CameraAreaConfig();
    private static final float POSITION_RATIO_Y = 0.5f;

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect area;
    private CameraAreaConfig config = DEFAULT_CONFIG;
    private int innerAreaHeight;
    private boolean hasPromptDefaultOverlayInner;

    public CameraAreaView(Context context) {
        super(context);
        maskPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * A null area draws nothing.
     */
    public void setArea(@Nullable Rect area, @Nullable CameraAreaConfig config) {
        this.area = area == null ? null : new Rect(area);
        this.config = config == null ? DEFAULT_CONFIG : config;
        invalidate();
    }

    /**
     * Where the line sits in the area, as a share of the area height from its top: the middle.
     */
    public float getPositionRatioY() {
        return POSITION_RATIO_Y;
    }

    public void setInnerAreaHeight(int height) {
        this.innerAreaHeight = height;
        invalidate();
    }

    public void setHasPromptDefaultOverlayInner(boolean hasPrompt) {
        this.hasPromptDefaultOverlayInner = hasPrompt;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (area == null) return;
        int width = getWidth();
        int height = getHeight();

        maskPaint.setColor(Color.argb(Math.round(255 * clamp(config.maskAlpha)), 0, 0, 0));
        canvas.drawRect(0, 0, width, area.top, maskPaint);
        canvas.drawRect(0, area.bottom, width, height, maskPaint);
        canvas.drawRect(0, area.top, area.left, area.bottom, maskPaint);
        canvas.drawRect(area.right, area.top, width, area.bottom, maskPaint);

        borderPaint.setColor(config.borderColor);
        borderPaint.setStrokeWidth(config.borderWidth);
        canvas.drawRect(area, borderPaint);

        if (hasPromptDefaultOverlayInner && innerAreaHeight > 0) {
            float lineY = area.top + POSITION_RATIO_Y * area.height();
            float top = Math.max(area.top, lineY - innerAreaHeight / 2f);
            float bottom = Math.min(area.bottom, lineY + innerAreaHeight / 2f);
            canvas.drawRect(area.left, top, area.right, bottom, borderPaint);
        }
    }

    private static float clamp(float alpha) {
        return Math.max(0f, Math.min(1f, alpha));
    }
}
