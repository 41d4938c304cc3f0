package com.pelvaren.camera.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent view laid over the camera preview that draws the graphics added to it, such as the
 * outlines of detected codes.
 */
public class GraphicOverlay extends View {

    /**
     * One item drawn on the overlay.
     */
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    private final List<Graphic> graphics = new ArrayList<>();

    public GraphicOverlay(Context context) {
        this(context, null);
    }

    public GraphicOverlay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Graphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
