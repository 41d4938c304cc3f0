/*
 * Stand-in for ShapeView (getActivity, JitPack com.github.getActivity:ShapeView 9.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the library's layout attributes (app:shape_*) by name. The stand-in has no R class of its
 * own, so the attribute ids are looked up in the app's resources, where values/attrs.xml declares
 * them; attributes the app does not declare are simply absent.
 */
final class StyledAttrs {

    private static final Map<String, int[]> IDS_BY_PACKAGE = new HashMap<>();
    private static final Map<String, String[]> NAMES_BY_PACKAGE = new HashMap<>();

    static final String[] NAMES = {
            "shape_type",
            "shape_radius",
            "shape_radiusInTopLeft",
            "shape_radiusInTopRight",
            "shape_radiusInBottomLeft",
            "shape_radiusInBottomRight",
            "shape_solidColor",
            "shape_solidPressedColor",
            "shape_solidCheckedColor",
            "shape_solidDisabledColor",
            "shape_solidFocusedColor",
            "shape_solidSelectedColor",
            "shape_solidStartColor",
            "shape_solidCenterColor",
            "shape_solidEndColor",
            "shape_solidGradientOrientation",
            "shape_strokeColor",
            "shape_strokePressedColor",
            "shape_strokeCheckedColor",
            "shape_strokeDisabledColor",
            "shape_strokeFocusedColor",
            "shape_strokeSelectedColor",
            "shape_strokeSize",
            "shape_strokeDashSize",
            "shape_strokeDashGap",
            "shape_textColor",
            "shape_textPressedColor",
            "shape_textCheckedColor",
            "shape_textDisabledColor",
            "shape_textFocusedColor",
            "shape_textSelectedColor",
    };

    private final TypedArray array;
    private final Map<String, Integer> index = new HashMap<>();

    private StyledAttrs(TypedArray array, String[] names) {
        this.array = array;
        for (int i = 0; i < names.length; i++) {
            index.put(names[i], i);
        }
    }

    /** Returns null when there are no attributes to read. */
    static StyledAttrs obtain(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        String pkg = context.getPackageName();
        int[] ids;
        String[] names;
        synchronized (IDS_BY_PACKAGE) {
            ids = IDS_BY_PACKAGE.get(pkg);
            names = NAMES_BY_PACKAGE.get(pkg);
            if (ids == null) {
                long[] found = new long[NAMES.length];
                int count = 0;
                for (int i = 0; i < NAMES.length; i++) {
                    int id = context.getResources().getIdentifier(NAMES[i], "attr", pkg);
                    if (id != 0) {
                        // id in the high bits, name index in the low bits, so sorting keeps them paired
                        found[count++] = ((long) id << 16) | i;
                    }
                }
                Arrays.sort(found, 0, count);
                ids = new int[count];
                names = new String[count];
                for (int i = 0; i < count; i++) {
                    ids[i] = (int) (found[i] >>> 16);
                    names[i] = NAMES[(int) (found[i] & 0xFFFF)];
                }
                IDS_BY_PACKAGE.put(pkg, ids);
                NAMES_BY_PACKAGE.put(pkg, names);
            }
        }
        if (ids.length == 0) {
            return null;
        }
        return new StyledAttrs(context.obtainStyledAttributes(attrs, ids), names);
    }

    boolean has(String name) {
        Integer i = index.get(name);
        return i != null && array.hasValue(i);
    }

    /** True when any of the given attributes is set. */
    boolean hasAny(String... names) {
        for (String name : names) {
            if (has(name)) {
                return true;
            }
        }
        return false;
    }

    int getColor(String name, int defValue) {
        return has(name) ? array.getColor(index.get(name), defValue) : defValue;
    }

    Integer getColorOrNull(String name) {
        return has(name) ? array.getColor(index.get(name), 0) : null;
    }

    float getDimension(String name, float defValue) {
        return has(name) ? array.getDimension(index.get(name), defValue) : defValue;
    }

    int getInt(String name, int defValue) {
        return has(name) ? array.getInt(index.get(name), defValue) : defValue;
    }

    void recycle() {
        array.recycle();
    }
}
