/*
 * Declares an empty final class that has no fields or methods.
 */
package com.renrobex.callhelper;

public final class PlaceholderClassA {
}
