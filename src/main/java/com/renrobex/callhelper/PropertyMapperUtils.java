/*
 * Forwards a name, an int and a raw IntFunction to Android's PropertyMapper.mapIntEnum and returns
 * its int result. The raw function type is why unchecked warnings are suppressed.
 */
package com.renrobex.callhelper;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class PropertyMapperUtils {
    @SuppressWarnings("unchecked")
    public static int mapIntEnumValue(PropertyMapper mapper, String propertyName, int defaultValue, IntFunction function) {
        return mapper.mapIntEnum(propertyName, defaultValue, function);
    }
}
