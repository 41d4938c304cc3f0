/*
 * Starts a supplier on the common ForkJoinPool through CompletableFuture.supplyAsync and returns
 * the future that completes with its result.
 */
package com.renrobex.callhelper;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public final class AsyncSupplierHelper {
    public static CompletableFuture supplyAsync(Supplier supplier) {
        return CompletableFuture.supplyAsync(supplier);
    }
}
