/*
 * Provides static default steps for a permission interceptor. A request is started by handing the
 * activity, the requested permissions, the interceptor and the callback to
 * PermissionFragment.launch. The granted and denied notifiers pass results on to the callback. The
 * rationale step has an empty body.
 */
package com.renrobex.callhelper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

public final class PermissionCallbackHelper {
    public static void notifyDenied(OnPermissionInterceptor receiver, @NonNull Activity activity, @NonNull List allPermissions, @NonNull List deniedPermissions, boolean doNotAskAgain, @Nullable OnPermissionCallback callback) {
        // The callback is nullable, so returning early drops the denial and avoids a
        // NullPointerException.
        if (callback == null) {
            return;
        }
        // Only the denied list and the never-ask flag reach the callback; the full permission list
        // and the activity are not passed on.
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }

    public static void notifyRationale(OnPermissionInterceptor receiver, @NonNull Activity activity, @NonNull List payload, boolean allow, @Nullable OnPermissionCallback fallback) {
    }

    public static void notifyGranted(OnPermissionInterceptor receiver, @NonNull Activity activity, @NonNull List allPermissions, @NonNull List grantedPermissions, boolean doNotAskAgain, @Nullable OnPermissionCallback callback) {
        // The same null guard as for denial applies, so a grant with no callback is silently
        // dropped.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, doNotAskAgain);
    }

    public static void launchPermissionRequest(OnPermissionInterceptor receiver, @NonNull Activity activity, @NonNull List requestedPermissions, @Nullable OnPermissionCallback callback) {
        // The receiver itself goes in as the interceptor for this request, together with the
        // callback, which may be null.
        PermissionFragment.launch(activity, requestedPermissions, receiver, callback);
    }
}
