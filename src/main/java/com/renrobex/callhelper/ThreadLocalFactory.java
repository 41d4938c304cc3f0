/*
 * Creates a ThreadLocal whose initial value for each thread comes from the supplier the first time
 * that thread reads it.
 */
package com.renrobex.callhelper;

import java.util.function.Supplier;

public final class ThreadLocalFactory {
    public static ThreadLocal threadLocalOf(Supplier supplier) {
        return ThreadLocal.withInitial(supplier);
    }
}
