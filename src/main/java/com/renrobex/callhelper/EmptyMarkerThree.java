/*
 * A final class that declares no fields, methods or behaviour.
 */
package com.renrobex.callhelper;

public final class EmptyMarkerThree {}
