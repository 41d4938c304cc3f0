/*
 * Declares a final class that has no declared fields or methods.
 */
package com.renrobex.callhelper;

public final class PlaceholderHolder {
}
