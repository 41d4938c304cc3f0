/*
 * Static hooks that each take the view: one each for attach, detach and destroy, plus a
 * touch-interception check. The three lifecycle hooks have empty bodies, and the interception
 * check returns false for every view and root view.
 */
package com.renrobex.callhelper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelvaren.architecture.base.common.IBaseView;

public final class BaseViewLifecycleHelper {
    @CallSuper
    @MainThread
    public static void onAttachView(IBaseView view) {
        // no-op
    }

    @CallSuper
    @MainThread
    public static void onDetachView(IBaseView view) {
        // no-op
    }

    @CallSuper
    @MainThread
    public static void onDestroyView(IBaseView view) {
        // no-op
    }

    @MainThread
    public static boolean onInterceptTouch(IBaseView view, View rootView) {
        return false;
    }
}
