/*
 * Exposes one switch, isEnabled, which returns false on every call.
 */
package com.renrobex.callhelper;

public final class FeatureFlagStub {

    public static boolean isEnabled() {
        return false;
    }
}
