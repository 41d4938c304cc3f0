/*
 * Forwards to PropertyMapper.mapIntFlag, which registers an int-flag property and returns the
 * property id that the mapper assigns.
 */
package com.renrobex.callhelper;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class PropertyMapperHelper {
    public static int mapIntFlag(PropertyMapper mapper, String propertyName, int attributeId, IntFunction intMapping) {
        return mapper.mapIntFlag(propertyName, attributeId, intMapping);
    }
}
