/*
 * Stand-in for ShapeView (getActivity, JitPack com.github.getActivity:ShapeView 9.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Builds a view's background: a GradientDrawable with fill, corner radii and stroke, wrapped in a
 * StateListDrawable when pressed/checked/disabled/focused/selected colours are set. Setters only
 * record; intoBackground() applies them to the view.
 */
public class ShapeDrawableBuilder {

    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] STATE_CHECKED = {android.R.attr.state_checked, android.R.attr.state_enabled};
    private static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    private static final int[] STATE_FOCUSED = {android.R.attr.state_focused, android.R.attr.state_enabled};
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected, android.R.attr.state_enabled};

    private final View view;

    private int shapeType = GradientDrawable.RECTANGLE;

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private int solidColor = Color.TRANSPARENT;
    private Integer solidPressedColor;
    private Integer solidCheckedColor;
    private Integer solidDisabledColor;
    private Integer solidFocusedColor;
    private Integer solidSelectedColor;
    private int[] solidGradientColors;
    private int solidGradientOrientation;

    private int strokeColor = Color.TRANSPARENT;
    private Integer strokePressedColor;
    private Integer strokeCheckedColor;
    private Integer strokeDisabledColor;
    private Integer strokeFocusedColor;
    private Integer strokeSelectedColor;
    private int strokeSize;
    private float strokeDashSize;
    private float strokeDashGap;

    /** Whether the layout gave any shape attribute (else the view keeps its own background). */
    private boolean fromLayout;

    /**
     * @param attrs the view's layout attributes, or null for a view made in code
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        StyledAttrs a = StyledAttrs.obtain(view.getContext(), attrs);
        if (a == null) {
            return;
        }
        for (String name : StyledAttrs.NAMES) {
            if (!name.startsWith("shape_text") && a.has(name)) {
                fromLayout = true;
                break;
            }
        }
        // Only corner, fill, gradient and stroke attributes are read in this stub, so shadow
        // attributes in a layout have no effect here, whereas the ShapeView library draws a shadow
        // from them.
        shapeType = a.getInt("shape_type", GradientDrawable.RECTANGLE);
        float radius = a.getDimension("shape_radius", 0);
        topLeftRadius = a.getDimension("shape_radiusInTopLeft", radius);
        topRightRadius = a.getDimension("shape_radiusInTopRight", radius);
        bottomLeftRadius = a.getDimension("shape_radiusInBottomLeft", radius);
        bottomRightRadius = a.getDimension("shape_radiusInBottomRight", radius);

        solidColor = a.getColor("shape_solidColor", Color.TRANSPARENT);
        solidPressedColor = a.getColorOrNull("shape_solidPressedColor");
        solidCheckedColor = a.getColorOrNull("shape_solidCheckedColor");
        solidDisabledColor = a.getColorOrNull("shape_solidDisabledColor");
        solidFocusedColor = a.getColorOrNull("shape_solidFocusedColor");
        solidSelectedColor = a.getColorOrNull("shape_solidSelectedColor");
        if (a.has("shape_solidStartColor") && a.has("shape_solidEndColor")) {
            int start = a.getColor("shape_solidStartColor", 0);
            int end = a.getColor("shape_solidEndColor", 0);
            solidGradientColors = a.has("shape_solidCenterColor")
                    ? new int[]{start, a.getColor("shape_solidCenterColor", 0), end}
                    : new int[]{start, end};
        }
        solidGradientOrientation = a.getInt("shape_solidGradientOrientation", 0);

        strokeColor = a.getColor("shape_strokeColor", Color.TRANSPARENT);
        strokePressedColor = a.getColorOrNull("shape_strokePressedColor");
        strokeCheckedColor = a.getColorOrNull("shape_strokeCheckedColor");
        strokeDisabledColor = a.getColorOrNull("shape_strokeDisabledColor");
        strokeFocusedColor = a.getColorOrNull("shape_strokeFocusedColor");
        strokeSelectedColor = a.getColorOrNull("shape_strokeSelectedColor");
        strokeSize = (int) a.getDimension("shape_strokeSize", 0);
        strokeDashSize = a.getDimension("shape_strokeDashSize", 0);
        strokeDashGap = a.getDimension("shape_strokeDashGap", 0);
        a.recycle();
    }

    /** True when the layout set shape attributes, so the view should take this background at once. */
    public boolean isFromLayout() {
        return fromLayout;
    }

    /** Sets the same radius on all four corners. */
    public ShapeDrawableBuilder setRadius(float radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    /** Sets the normal fill colour; a fill gradient from the layout gives way to it. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    /** Sets the normal stroke colour; it shows once the stroke size is above zero. */
    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Sets the stroke width in pixels (0: no stroke). */
    public ShapeDrawableBuilder setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    /** Builds the background from the current settings and sets it on the view. */
    public void intoBackground() {
        Drawable background = buildBackgroundDrawable();
        if (strokeDashSize > 0 && strokeSize > 0) {
            // dashed strokes are not drawn by every hardware renderer
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.setBackground(background);
    }

    private Drawable buildBackgroundDrawable() {
        boolean hasStates = solidPressedColor != null || solidCheckedColor != null || solidDisabledColor != null
                || solidFocusedColor != null || solidSelectedColor != null || strokePressedColor != null
                || strokeCheckedColor != null || strokeDisabledColor != null || strokeFocusedColor != null
                || strokeSelectedColor != null;
        GradientDrawable normal = createShape(solidColor, strokeColor, true);
        if (!hasStates) {
            return normal;
        }
        StateListDrawable drawable = new StateListDrawable();
        addState(drawable, STATE_PRESSED, solidPressedColor, strokePressedColor);
        addState(drawable, STATE_CHECKED, solidCheckedColor, strokeCheckedColor);
        addState(drawable, STATE_DISABLED, solidDisabledColor, strokeDisabledColor);
        addState(drawable, STATE_FOCUSED, solidFocusedColor, strokeFocusedColor);
        addState(drawable, STATE_SELECTED, solidSelectedColor, strokeSelectedColor);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    private void addState(StateListDrawable drawable, int[] state, Integer solid, Integer stroke) {
        if (solid == null && stroke == null) {
            return;
        }
        drawable.addState(state, createShape(solid != null ? solid : solidColor,
                stroke != null ? stroke : strokeColor, solid == null));
    }

    private GradientDrawable createShape(int fill, int stroke, boolean useGradient) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        if (useGradient && solidGradientColors != null) {
            drawable.setOrientation(toOrientation(solidGradientOrientation));
            drawable.setColors(solidGradientColors);
        } else {
            drawable.setColor(fill);
        }
        if (shapeType == GradientDrawable.RECTANGLE) {
            drawable.setCornerRadii(new float[]{
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius});
        }
        if (strokeSize > 0) {
            drawable.setStroke(strokeSize, stroke, strokeDashSize, strokeDashGap);
        }
        return drawable;
    }

    /** Layout orientation values are angles: 0 left to right, 90 bottom to top, and so on. */
    private static GradientDrawable.Orientation toOrientation(int angle) {
        switch (angle) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
