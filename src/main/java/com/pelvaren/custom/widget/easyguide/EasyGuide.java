/*
 * Lays a guide screen over an activity's decor view. The Builder collects highlighted views with
 * shapes and guide views with positions, then build() hands both lists to a new EasyGuide. show()
 * makes a fresh GuideLayout that dims everything, erases a hole for each highlight on every draw,
 * and hosts the guide views. Its touch handling reports taps on highlights to the listener and may
 * dismiss. dismiss() detaches and empties that layout, so show() can be called again.
 */
package com.pelvaren.custom.widget.easyguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.custom.widget.easyguide.support.OnStateChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-screen guide laid over an activity: the screen is dimmed except for the highlighted
 * views, which show through holes, and guide views (pictures, buttons) are placed on top. Made
 * with {@link Builder}.
 */
public class EasyGuide {

    /**
     * Highlight shapes for {@link Builder#addHighLightArea}.
     */
    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_OVAL = 1;

    /**
     * ARGB colour drawn over the whole layer; its alpha lets the activity show through, dimmed.
     */
    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private final List<HighLight> highLights;
    private final List<View> guideViews;
    private final boolean dismissAnyWhere;
    /**
     * Null until show() and again after dismiss(); a new layout is made on each show.
     */
    private GuideLayout guideLayout;
    private OnStateChangedListener listener;

    /**
     * The builder's lists are kept as they are, so views added to the builder after build() also
     * take part.
     */
    EasyGuide(Builder builder) {
        this.activity = builder.activity;
        this.highLights = builder.highLights;
        this.guideViews = builder.guideViews;
        this.dismissAnyWhere = builder.dismissAnyWhere;
    }

    public void setOnStateChangedListener(@Nullable OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // A layout that has been detached counts as not shown.
        return guideLayout != null && guideLayout.getParent() != null;
    }

    /**
     * Lays the guide over the activity's window; nothing happens if it is already shown.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        guideLayout = new GuideLayout(activity);
        for (View view : guideViews) {
            // A view can have only one parent, so a guide view still attached elsewhere is removed
            // before it is added here.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            guideLayout.addView(view);
        }
        // Added to the decor view so the guide covers the whole window, above the activity's
        // content.
        decor.addView(guideLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShow();
        }
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        // Frees the guide views from this layout so the next show() can add them again.
        // guideLayout is nulled before onDismiss, so isShowing() is false inside the callback.
        guideLayout.removeAllViews();
        guideLayout = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private static final class HighLight {
        final View view;
        final int shape;

        HighLight(View view, int shape) {
            this.view = view;
            this.shape = shape;
        }
    }

    private final class GuideLayout extends RelativeLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] location = new int[2];
        private final int[] selfLocation = new int[2];

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            // CLEAR turns drawn pixels transparent, erasing the dim where a highlight is drawn.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // An offscreen layer keeps the CLEAR shapes to the dim alone, so they do not also
            // erase what lies beneath in the window.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(DIM_COLOR);
            for (HighLight highLight : highLights) {
                if (boundsOf(highLight.view)) {
                    // Any shape value other than SHAPE_OVAL is drawn as a rectangle.
                    if (highLight.shape == SHAPE_OVAL) {
                        canvas.drawOval(rect, clearPaint);
                    } else {
                        canvas.drawRect(rect, clearPaint);
                    }
                }
            }
            canvas.restoreToCount(save);
            // Children are drawn after the layer is restored, so guide views sit on top of the dim
            // and are never erased.
            super.dispatchDraw(canvas);
        }

        /**
         * Puts the bounds of view, in this layout's coordinates, into rect; false if the view is
         * not laid out.
         */
        private boolean boundsOf(View view) {
            // A view not yet laid out gets no hole, and it is not hit-tested.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                return false;
            }
            view.getLocationInWindow(location);
            getLocationInWindow(selfLocation);
            // Subtracts the two window positions to get layout coordinates: a view at (40, 300)
            // under a layout at (0, 0) gives a left of 40 and a top of 300.
            float left = location[0] - selfLocation[0];
            float top = location[1] - selfLocation[1];
            rect.set(left, top, left + view.getWidth(), top + view.getHeight());
            return true;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the up is acted on. The first highlight that holds the tap is reported, so
            // overlapping highlights report once. Dismissal follows whether or not a highlight was
            // hit.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (HighLight highLight : highLights) {
                    if (boundsOf(highLight.view) && rect.contains(event.getX(), event.getY())) {
                        if (listener != null) {
                            listener.onHighLightClick(highLight.view);
                        }
                        break;
                    }
                }
                if (dismissAnyWhere) {
                    dismiss();
                }
            }
            // Consuming every event, the down included, is what lets the up arrive here, and it
            // keeps touches from reaching the activity underneath.
            return true;
        }
    }

    /**
     * Collects the highlights and guide views of a guide.
     */
    public static class Builder {
        private final Activity activity;
        private final List<HighLight> highLights = new ArrayList<>();
        private final List<View> guideViews = new ArrayList<>();
        /**
         * True means a tap anywhere dismisses the guide.
         */
        private boolean dismissAnyWhere = true;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        /**
         * Lets view show through the dim, in shape {@link #SHAPE_RECT} or {@link #SHAPE_OVAL}.
         */
        public Builder addHighLightArea(@NonNull View view, int shape) {
            highLights.add(new HighLight(view, shape));
            return this;
        }

        /**
         * Places view on the guide with its top left corner at (x, y) px.
         */
        public Builder addView(@NonNull View view, int x, int y, @NonNull RelativeLayout.LayoutParams params) {
            // Overwrites the params' margins. In the RelativeLayout these offset the view from the
            // top left corner when no other rule is set.
            params.leftMargin = x;
            params.topMargin = y;
            view.setLayoutParams(params);
            guideViews.add(view);
            return this;
        }

        /**
         * Whether a tap anywhere dismisses the guide (the default); otherwise a guide view must
         * dismiss it.
         */
        public Builder dismissAnyWhere(boolean dismissAnyWhere) {
            this.dismissAnyWhere = dismissAnyWhere;
            return this;
        }

        @NonNull
        public EasyGuide build() {
            return new EasyGuide(this);
        }
    }
}
