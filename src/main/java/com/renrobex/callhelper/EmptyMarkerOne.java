/*
 * Declares an empty final class with no members at all.
 */
package com.renrobex.callhelper;

public final class EmptyMarkerOne {}
