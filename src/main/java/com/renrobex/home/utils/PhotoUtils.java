/*
 * Declares an empty utility class with no members.
 */
package com.renrobex.home.utils;

public class PhotoUtils {
}
