/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.renrobex.callhelper;

public final class EmptyPlaceholder {
}
