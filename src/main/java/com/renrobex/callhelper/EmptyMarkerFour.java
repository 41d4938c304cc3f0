/*
 * A final class that has no members and no behaviour.
 */
package com.renrobex.callhelper;

public final class EmptyMarkerFour {}
