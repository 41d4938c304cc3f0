/*
 * Returns a LifecycleRegistryOwner's lifecycle through its own getLifecycle, and marks the result
 * non-null for callers.
 */
package com.renrobex.callhelper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleRegistryOwnerHelper {
    @NonNull
    public static Lifecycle lifecycleOf(LifecycleRegistryOwner receiver) {
        return receiver.getLifecycle();
    }
}
