/*
 * Declares a final class with nothing in its body.
 */
package com.renrobex.callhelper;

public final class EmptyMarkerTwo {}
