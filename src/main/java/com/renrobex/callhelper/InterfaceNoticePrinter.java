/*
 * Writes one fixed line to standard output on each call.
 */
package com.renrobex.callhelper;

public final class InterfaceNoticePrinter {
    public static void printStaticNotice() {
        System.out.println("This is a static method in an interface.");
    }
}
