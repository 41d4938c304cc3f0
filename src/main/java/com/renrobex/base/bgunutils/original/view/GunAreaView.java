package com.renrobex.base.bgunutils.original.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Marks the aiming area of the scan gun: corner brackets drawn on the view's own bounds.
 */
public class GunAreaView extends View {

    /**
     * How the brackets are drawn.
     */
    public static class AreaConfig {
        private int lineColor = Color.WHITE;
        /**
         * Line width in pixels.
         */
        private float lineWidth = 4f;
        /**
         * Length of each bracket arm in pixels.
         */
        private float cornerLength = 40f;

        public void setLineColor(int lineColor) {
            this.lineColor = lineColor;
        }

        public void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }

        public void setCornerLength(float cornerLength) {
            this.cornerLength = cornerLength;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AreaConfig config = new AreaConfig();

    public GunAreaView(Context context) {
        this(context, null);
    }

    public GunAreaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GunAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /**
     * A null config keeps the current one.
     */
    public void setAreaConfig(@Nullable AreaConfig config) {
        if (config != null) {
            this.config = config;
            invalidate();
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(config.lineColor);
        paint.setStrokeWidth(config.lineWidth);
        // The stroke is centred on the path, so the lines sit half their width inside the edges.
        float half = config.lineWidth / 2f;
        float left = half;
        float top = half;
        float right = getWidth() - half;
        float bottom = getHeight() - half;
        float arm = Math.min(config.cornerLength, Math.min(right - left, bottom - top) / 2f);
        if (arm <= 0) {
            return;
        }
        canvas.drawLine(left, top, left + arm, top, paint);
        canvas.drawLine(left, top, left, top + arm, paint);
        canvas.drawLine(right, top, right - arm, top, paint);
        canvas.drawLine(right, top, right, top + arm, paint);
        canvas.drawLine(left, bottom, left + arm, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - arm, paint);
        canvas.drawLine(right, bottom, right - arm, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - arm, paint);
    }
}
