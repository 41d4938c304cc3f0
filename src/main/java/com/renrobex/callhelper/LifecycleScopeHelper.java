/*
 * Turns an AutoDispose lifecycle scope provider into a CompletableSource through
 * LifecycleScopes.resolveScopeFromLifecycle, which uses the provider's current and corresponding
 * end events.
 */
package com.renrobex.callhelper;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.CompletableSource;

public final class LifecycleScopeHelper<E> {
    public static CompletableSource lifecycleCompletable(LifecycleScopeProvider lifecycleScopeProvider) {
        return LifecycleScopes.resolveScopeFromLifecycle(lifecycleScopeProvider);
    }
}
