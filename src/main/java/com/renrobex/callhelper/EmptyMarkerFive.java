/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.renrobex.callhelper;

public final class EmptyMarkerFive {}
