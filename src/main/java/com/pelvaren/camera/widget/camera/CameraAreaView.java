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
        /**
         * Only the RGB part is used; the opacity comes from borderAlpha.
         */
        public int borderColor = Color.WHITE;
        /**
         * In pixels.
         */
        public float borderWidth = 4f;
        public float borderAlpha = 1f;
        public boolean areaEnabled = true;
        public boolean maskEnabled = true;
        public boolean showBorder = true;
        public boolean showCorner;
        /**
         * Corner mark length in pixels; 0 uses a sixth of the shorter area side.
         */
        public int cornerLength;
        public boolean showScanLine;

        /**
         * False draws nothing at all over the preview.
         */
        public void setAreaEnabled(boolean areaEnabled) {
            this.areaEnabled = areaEnabled;
        }

        /**
         * False leaves the outside of the area undimmed.
         */
        public void setMaskEnabled(boolean maskEnabled) {
            this.maskEnabled = maskEnabled;
        }

        public void setMaskAlpha(float maskAlpha) {
            this.maskAlpha = maskAlpha;
        }

        public void setShowBorder(boolean showBorder) {
            this.showBorder = showBorder;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
        }

        /**
         * 0 (invisible) to 1 (opaque) for the border, corners and scan line.
         */
        public void setBorderAlpha(float borderAlpha) {
            this.borderAlpha = borderAlpha;
        }

        /**
         * Thicker marks on the four corners of the area.
         */
        public void setShowCorner(boolean showCorner) {
            this.showCorner = showCorner;
        }

        public void setCornerLength(int cornerLength) {
            this.cornerLength = cornerLength;
        }

        /**
         * A line across the area at the line position.
         */
        public void setShowScanLine(boolean showScanLine) {
            this.showScanLine = showScanLine;
        }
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

        if (!config.areaEnabled) return;

        if (config.maskEnabled) {
            maskPaint.setColor(Color.argb(Math.round(255 * clamp(config.maskAlpha)), 0, 0, 0));
            canvas.drawRect(0, 0, width, area.top, maskPaint);
            canvas.drawRect(0, area.bottom, width, height, maskPaint);
            canvas.drawRect(0, area.top, area.left, area.bottom, maskPaint);
            canvas.drawRect(area.right, area.top, width, area.bottom, maskPaint);
        }

        borderPaint.setColor((Math.round(255 * clamp(config.borderAlpha)) << 24) | (config.borderColor & 0xFFFFFF));
        borderPaint.setStrokeWidth(config.borderWidth);
        if (config.showBorder) {
            canvas.drawRect(area, borderPaint);
        }
        if (config.showCorner) {
            drawCorners(canvas);
        }
        if (config.showScanLine) {
            float lineY = area.top + POSITION_RATIO_Y * area.height();
            canvas.drawLine(area.left, lineY, area.right, lineY, borderPaint);
        }

        if (hasPromptDefaultOverlayInner && innerAreaHeight > 0) {
            float lineY = area.top + POSITION_RATIO_Y * area.height();
            float top = Math.max(area.top, lineY - innerAreaHeight / 2f);
            float bottom = Math.min(area.bottom, lineY + innerAreaHeight / 2f);
            canvas.drawRect(area.left, top, area.right, bottom, borderPaint);
        }
    }

    /**
     * L-shaped marks, twice the border width, on the four corners.
     */
    private void drawCorners(Canvas canvas) {
        int length = config.cornerLength > 0 ? config.cornerLength : Math.min(area.width(), area.height()) / 6;
        float stroke = borderPaint.getStrokeWidth();
        borderPaint.setStrokeWidth(stroke * 2);
        int l = area.left;
        int t = area.top;
        int r = area.right;
        int b = area.bottom;
        canvas.drawLine(l, t, l + length, t, borderPaint);
        canvas.drawLine(l, t, l, t + length, borderPaint);
        canvas.drawLine(r, t, r - length, t, borderPaint);
        canvas.drawLine(r, t, r, t + length, borderPaint);
        canvas.drawLine(l, b, l + length, b, borderPaint);
        canvas.drawLine(l, b, l, b - length, borderPaint);
        canvas.drawLine(r, b, r - length, b, borderPaint);
        canvas.drawLine(r, b, r, b - length, borderPaint);
        borderPaint.setStrokeWidth(stroke);
    }

    private static float clamp(float alpha) {
        return Math.max(0f, Math.min(1f, alpha));
    }
}
